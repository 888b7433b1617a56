/*
 * Builds, on first use, the one low-importance channel for the recording service, taking its id
 * and visible name from RecordVoiceService; create() returns that same cached object on every
 * call.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.base.a239_alexanew.presentation.translate.voicealexa.service.RecordVoiceService

/** The notification channel of the recording service ("record.voice"). */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannels {
    private var channel: NotificationChannel? = null

    /** Builds the channel once. */
    fun init() {
        if (channel == null) {
            // IMPORTANCE_LOW shows the notification without sound.
            channel = NotificationChannel(
                RecordVoiceService.STRING_CHANNEL_ID,
                RecordVoiceService.STRING_START_TITLE,
                NotificationManager.IMPORTANCE_LOW
            )
        }
    }

    fun create(): NotificationChannel {
        init()
        // init() has just filled channel, so the !! cannot fail here.
        return channel!!
    }
}
