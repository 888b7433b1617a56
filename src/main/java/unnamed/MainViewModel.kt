/*
 * Holds the text-to-speech state of the main screen: TtsManager keeps the engine and a ready flag,
 * and TtsInitListener sets that flag from the engine's startup result. The listener reads
 * manager.tts, so the engine must be stored there before onInit runs, or the flag stays false.
 */
package unnamed

import android.content.Context
import android.speech.tts.TextToSpeech
import androidx.lifecycle.ViewModel
import java.util.Locale

/** Holds the text-to-speech engine of the main screen. */
class TtsManager {
    var tts: TextToSpeech? = null

    /** True once the engine reported success and took the language. */
    var isReady: Boolean = false
}

/** Marks the manager ready when the engine starts and sets the speech language. */
class TtsInitListener(private val manager: TtsManager) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        val tts = manager.tts
        manager.isReady = if (status == TextToSpeech.SUCCESS && tts != null) {
            // Only missing data or no support count as failure, so LANG_AVAILABLE and the country
            // or variant matches all mark the engine ready.
            val result = tts.setLanguage(Locale.US)
            result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED
        } else {
            false
        }
    }
}

class MainViewModel(private val context: Context) : ViewModel() {
    val ttsManager = TtsManager()
}

class SplashViewModel : ViewModel()
