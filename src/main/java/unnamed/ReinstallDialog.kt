/*
 * Builds the alert on the first show() and reuses it after, so the remote message is read only
 * then. It cannot be cancelled by back press or outside tap, only by its buttons, and onConfirm is
 * read at click time, so it may be set after the dialog exists.
 */
package unnamed

import alexapp.echodot.echoplus.tap.com.R
import android.app.Activity
import android.app.AlertDialog

/**
 * Tells the user to reinstall the app (the message comes from remote config); the confirm
 * button runs [onConfirm].
 */
class ReinstallDialog(private val activity: Activity) {
    var onConfirm: (() -> Unit)? = null
    private var dialog: AlertDialog? = null

    fun show() {
        val shown = dialog ?: AlertDialog.Builder(activity)
            .setTitle(R.string.reinstall_title)
            .setMessage(AppPrefs.reinstallMessage)
            .setCancelable(false)
            .setPositiveButton(R.string.reinstall_confirm) { _, _ -> onConfirm?.invoke() }
            .setNegativeButton(R.string.reinstall_later) { d, _ -> d.dismiss() }
            .create()
        dialog = shown
        shown.show()
    }
}
