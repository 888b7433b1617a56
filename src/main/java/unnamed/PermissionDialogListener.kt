/*
 * Lets both microphone permission dialogs share one positive-button listener class, which picks
 * the fragment action by mode on each click.
 */
package unnamed

import android.content.DialogInterface
import com.base.a239_alexanew.presentation.translate.voicealexa.TranslateMicVoiceFragment

/**
 * The microphone dialogs' positive button: [mode] 0 (denied) asks for the permissions again,
 * 1 (denied for good) opens the app's settings.
 */
class PermissionDialogListener(
    private val fragment: TranslateMicVoiceFragment,
    private val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            // Every mode other than 0, not only 1, opens the settings.
            0 -> fragment.requestPermissionsAgain()
            else -> fragment.openAppSettings()
        }
    }
}
