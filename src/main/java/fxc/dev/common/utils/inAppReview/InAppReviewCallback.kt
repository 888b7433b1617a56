/*
 * Handles a completed in-app review flow. It logs success and, when a listener is given, records
 * in PrefManager that the review happened before running the listener's callback.
 */
package fxc.dev.common.utils.inAppReview

import com.base.a239_alexanew.util.PrefManager

internal class InAppReviewCallback(private val listener: ReviewListener?) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        logger.log("In-app review successfully")
        listener?.let {
            // The cast throws ClassCastException for any ReviewListener that is not a
            // ReviewListenerImpl.
            val reviewListener = it as ReviewListenerImpl
            when (reviewListener.kind) {
                0 -> {
                    PrefManager.hadReviewed = true
                    reviewListener.callback.invoke()
                }

                else -> {
                    PrefManager.hadReviewed = true
                    reviewListener.callback.invoke()
                }
            }
        }
    }
}
