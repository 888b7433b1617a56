/*
 * Takes whatever the recorder holds and sends it; a missing recorder or nothing recorded ends the
 * run without sending.
 */
package unnamed

import com.base.a239_alexanew.presentation.translate.voicealexa.service.RecordVoiceService

/** Takes the speech recorded so far and sends it as one request (blocking, so off the main thread). */
class RecordRunnable(private val service: RecordVoiceService) : Runnable {
    override fun run() {
        val voice = service.recorder?.consumeRecording() ?: return
        service.sendVoiceEvent(voice)
    }
}
