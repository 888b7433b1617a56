/*
 * Shows a progress spinner in a plain dialog that cannot be cancelled.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/** A spinner over the screen while work runs; the user cannot dismiss it. */
class LoadingDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set on the fragment so that back presses cannot close the dialog; the line below covers
        // taps outside it.
        isCancelable = false
        return Dialog(requireContext()).apply {
            setContentView(ProgressBar(context))
            setCanceledOnTouchOutside(false)
            // A transparent window background leaves only the spinner visible over the screen.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
