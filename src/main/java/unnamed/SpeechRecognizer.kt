/*
 * Wraps android.speech.SpeechRecognizer so one object serves each recognition. startRecognition
 * stores the caller's listener and hands the work to start on the main thread. start replaces the
 * platform recogniser and routes its callbacks through Relay. Relay forwards everything to
 * whichever listener is current and clears isListening when a run ends, while onLevel receives
 * each voice level.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent

/**
 * Holds the platform speech recogniser for the phrase screen. Android only allows it on the main
 * thread: [startRecognition] moves there itself, the other calls must come from there.
 */
class SpeechRecognizer(private val context: Context) {
    /** True from [startRecognition] until the final result or an error arrives. */
    var isListening = false

    /** Receives the recogniser's callbacks; cleared when the collector stops listening. */
    var listener: RecognitionListener? = null

    /** Receives the voice level (rmsdB) of the running recognition. */
    var onLevel: ((Float) -> Unit)? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Null until recognizer is first read, and again briefly in start between destroying the old
     * recogniser and creating the next.
     */
    private var current: android.speech.SpeechRecognizer? = null

    /**
     * Creates the platform recogniser lazily and caches it in current, so every read after the
     * first returns the same instance until start replaces it.
     */
    val recognizer: android.speech.SpeechRecognizer
        get() = current ?: android.speech.SpeechRecognizer.createSpeechRecognizer(context)
            .also { current = it }

    /** Starts listening in [langCode] ("en", "fr", ...) with partial results on. */
    fun startRecognition(langCode: String, listener: RecognitionListener) {
        this.listener = listener
        isListening = true
        // isListening is set before a posted start runs, so it reads true even while the start is
        // still queued.
        if (Looper.myLooper() == Looper.getMainLooper()) start(langCode) else mainHandler.post { start(langCode) }
    }

    private fun start(langCode: String) {
        // A recogniser destroyed by an earlier teardown cannot be reused, so each run gets a new one.
        current?.destroy()
        current = null
        // Reading recognizer here creates the fresh instance; a new Relay is attached on each run.
        recognizer.setRecognitionListener(Relay())
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, langCode)
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        recognizer.startListening(intent)
    }

    /** Forwards to the current [listener] and ends [isListening] on the final result or an error. */
    private inner class Relay : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {
            listener?.onReadyForSpeech(params)
        }

        override fun onBeginningOfSpeech() {
            listener?.onBeginningOfSpeech()
        }

        override fun onRmsChanged(rmsdB: Float) {
            // onLevel gets the level before the listener, and receives it even when no listener is
            // set.
            onLevel?.invoke(rmsdB)
            listener?.onRmsChanged(rmsdB)
        }

        override fun onBufferReceived(buffer: ByteArray?) {
            listener?.onBufferReceived(buffer)
        }

        override fun onEndOfSpeech() {
            listener?.onEndOfSpeech()
        }

        override fun onError(error: Int) {
            isListening = false
            listener?.onError(error)
        }

        override fun onResults(results: Bundle?) {
            isListening = false
            listener?.onResults(results)
        }

        override fun onPartialResults(partialResults: Bundle?) {
            listener?.onPartialResults(partialResults)
        }

        override fun onEvent(eventType: Int, params: Bundle?) {
            listener?.onEvent(eventType, params)
        }
    }
}
