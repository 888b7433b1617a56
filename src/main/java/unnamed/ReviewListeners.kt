/*
 * Runs the Play in-app review. The request task's result goes to InAppReviewKt.showInAppReview
 * with a ReviewListenerImpl that wraps the caller's onDone. When no store is installed, Play's
 * fake manager is used instead. The two listener classes adapt Play task callbacks to Kotlin
 * lambdas and to that listener.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.model.ReviewErrorCode
import com.google.android.play.core.review.testing.FakeReviewManager
import fxc.dev.common.utils.inAppReview.InAppReviewKt
import fxc.dev.common.utils.inAppReview.ReviewListenerImpl

/** Success listener of the review flow: hands the result to [onSuccess] ([tag] tells the call site). */
class SuccessListener<T>(private val tag: Int, private val onSuccess: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        onSuccess.invoke(result)
    }
}

/** Failure listener of the review flow: the flow could not run, so the listener's callback runs anyway. */
class FailureListener(private val listener: Any?, private val tag: Int) : OnFailureListener {
    /**
     * The exception is not inspected; a listener that is null or not a ReviewListenerImpl makes
     * this do nothing.
     */
    override fun onFailure(e: Exception) {
        (listener as? ReviewListenerImpl)?.callback?.invoke()
    }
}

/**
 * Asks for the in-app review, then runs [onDone] whatever the outcome; a completed review marks
 * the user as having reviewed.
 */
fun Activity.showReview(onDone: () -> Unit) {
    val manager = ReviewManagerFactory.create(this)
    // The complete listener fires on success and on failure alike, so onDone is reached through
    // showInAppReview either way.
    manager.requestReviewFlow().addOnCompleteListener { task ->
        if ((task.exception as? ReviewException)?.errorCode == ReviewErrorCode.PLAY_STORE_NOT_FOUND) {
            // No Play Store here: Play's own fake manager stands in for the store's review.
            val fake = FakeReviewManager(this)
            fake.requestReviewFlow().addOnCompleteListener {
                // The fake manager's own task is passed on, not the failed original.
                InAppReviewKt.showInAppReview(fake, this, ReviewListenerImpl(0, onDone), it)
            }
        } else {
            InAppReviewKt.showInAppReview(manager, this, ReviewListenerImpl(0, onDone), task)
        }
    }
}
