/*
 * Lists what the phrase screen can show about the recogniser, as a sealed type so that a when over
 * it must handle each case.
 */
package com.base.a239_alexanew.presentation.translate

import com.base.a239_alexanew.util.recognizerManager.RecognizerError

/** What the phrase screen shows about the recogniser. */
sealed class SpeechRecognizerState {
    /**
     * Listening and Stopped carry no data, so each one is a single object.
     */
    data object Listening : SpeechRecognizerState()

    data object Stopped : SpeechRecognizerState()

    /** Interim hypotheses, best first (empty while nothing is heard yet). */
    data class Partial(val results: List<String>) : SpeechRecognizerState()

    data class Error(val error: RecognizerError) : SpeechRecognizerState()
}
