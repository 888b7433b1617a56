/*
 * Creates one TextToSpeech engine lazily and routes each speak call by state. With no engine, it
 * creates one and parks the request. While the engine is initializing, the new request replaces
 * the parked one. Once the engine is ready, the text is spoken at once. The init callback speaks
 * the parked text on success; on failure it drops the engine and runs the parked request's
 * onFailure.
 */
package unnamed

import android.content.Context
import android.speech.tts.TextToSpeech

/**
 * Text-to-speech over one engine, created on the first [speak]. Text asked for before the engine
 * is ready waits and is spoken once it is.
 */
class TranslateRepositoryImpl(private val context: Context) : TranslateRepository {
    override var textToSpeech: TextToSpeech? = null
        private set

    /**
     * Set only by the init callback on success. Until then, speak sends requests to the pending
     * slot.
     */
    private var ready = false
    private var pending: Pair<String, () -> Unit>? = null

    override fun speak(text: String, onFailure: () -> Unit) {
        val engine = textToSpeech
        if (engine == null) {
            pending = text to onFailure
            textToSpeech = TextToSpeech(context.applicationContext) { status ->
                val waiting = pending
                pending = null
                if (status == TextToSpeech.SUCCESS) {
                    ready = true
                    waiting?.let { (t, failure) -> say(t, failure) }
                } else {
                    // The engine is unusable; a later speak tries a new one.
                    textToSpeech = null
                    waiting?.second?.invoke()
                }
            }
        } else if (!ready) {
            // Overwrites any earlier parked request, so that request's text is not spoken and its
            // onFailure is not called.
            pending = text to onFailure
        } else {
            say(text, onFailure)
        }
    }

    private fun say(text: String, onFailure: () -> Unit) {
        val engine = textToSpeech ?: return onFailure()
        // The language is set before every utterance, so a change to AppLocale.locale takes effect
        // on the next speak.
        val language = engine.setLanguage(AppLocale.locale)
        if (language == TextToSpeech.LANG_MISSING_DATA || language == TextToSpeech.LANG_NOT_SUPPORTED) {
            onFailure()
            return
        }
        // QUEUE_FLUSH cuts off whatever is still being spoken. The utterance id is the text's
        // hash, so equal texts share the same id.
        if (engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, text.hashCode().toString()) == TextToSpeech.ERROR) {
            onFailure()
        }
    }
}
