package unnamed

import android.speech.tts.TextToSpeech

/** Reads text aloud (text-to-speech). */
interface TranslateRepository {
    /** The engine, once created; null before the first [speak]. */
    val textToSpeech: TextToSpeech?

    /** Speaks [text] in the app's language; [onFailure] runs if the engine cannot speak it. */
    fun speak(text: String, onFailure: () -> Unit)
}
