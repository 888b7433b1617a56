/*
 * Handles a click on one of the exit dialog's buttons. The dialog is always dismissed first, and
 * only which 0 then also finishes the activity's task.
 */
package unnamed

import android.view.View

/**
 * The two buttons of [ExitAppDialog]: [which] 0 = Exit (closes every screen of the app),
 * 1 = Cancel (closes the dialog only).
 */
class ExitClickListener(private val dialog: ExitAppDialog, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        // Any value other than 0, not only 1, leaves the app open.
        if (which == 0) {
            dialog.activity.finishAffinity()
        }
    }
}
