/*
 * Makes the trailing link of a cut text a tap target that asks the view's onShowMoreTap handler
 * and, only on a true answer, shows the full text.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.base.a239_alexanew.util.view.showMoreTextView.ShowMoreTextView

/** The "Show more" link: when the view's handler allows it, the full text replaces the cut one. */
class ReadMoreSpan(private val textView: ShowMoreTextView) : ClickableSpan() {
    override fun onClick(widget: View) {
        // A null handler or a false answer leaves the cut text in place.
        if (textView.onShowMoreTap?.invoke() == true) {
            textView.text = textView.originalText
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so ClickableSpan's default underline and link colour are both left
        // off.
        ds.isUnderlineText = false
    }
}
