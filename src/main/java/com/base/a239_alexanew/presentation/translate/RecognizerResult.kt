/*
 * Models the speech recogniser's callbacks as one sealed type, so a single flow can carry state
 * changes, error codes and recognised text, and a when over it covers every case.
 */
package com.base.a239_alexanew.presentation.translate

/** Start and end of the user's speech. */
enum class RecognizerState { Started, Finished }

/** One recogniser callback, as it travels through the speech flow. */
sealed class RecognizerResult {
    /**
     * Wraps a Started or Finished signal.
     */
    data class State(val state: RecognizerState) : RecognizerResult()

    /** [error] is one of android.speech.SpeechRecognizer's ERROR_* codes. */
    data class Error(val error: Int) : RecognizerResult()

    /** The first hypothesis; [isFinal] is false for interim text. */
    data class Speech(val text: String?, val isFinal: Boolean) : RecognizerResult()
}
