/*
 * Gives a dialog button a click handler that dismisses the dialog it belongs to, whatever button
 * index Android passes in which.
 */
package unnamed

import android.content.DialogInterface

/** A dialog's cancel button: closes the dialog ([mode] tells the dialogs apart; each just closes). */
class DialogDismissListener(private val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
