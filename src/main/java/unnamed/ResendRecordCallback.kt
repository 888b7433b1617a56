/*
 * Handles the outcome of a token refresh for one recording, keeping the recorded bytes until the
 * refresh answers.
 */
package unnamed

import com.base.a239_alexanew.presentation.translate.voicealexa.service.RecordVoiceService

/**
 * After a refused request (403): with a new token, the same recording is sent again; without one,
 * both voice screens are told to sign in again.
 */
class ResendRecordCallback(
    private val service: RecordVoiceService,
    private val voice: ByteArray
) : TokenCallback {
    override fun onTokenRefreshed(token: String?) {
        if (token != null) {
            service.sendVoiceEvent(voice)
        } else {
            // Both screens get the same error broadcast, one per action name, so whichever screen
            // is showing can prompt for sign-in.
            for (action in listOf("ACTION_SEND_DATA_TO_UI_TRANSLATE_RECORD", "ACTION_SEND_DATA_TO_UI_TRANSLATE_RESULT ")) {
                service.broadcastNotification(action, "ACTION_ERROR_SYSTEM", "Please log in again.", "", "")
            }
        }
    }
}
