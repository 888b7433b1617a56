package com.base.a239_alexanew.presentation.translate

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import com.base.a239_alexanew.util.recognizerManager.RecognizerError
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

/**
 * Bridges recognizer callbacks into a flow; recognition starts on each collection, on the
 * background dispatcher.
 */
private fun TranslateViewModel.speechRecognizer(langCode: String) = channelFlow {
    speechRecognizer.startRecognition(
        langCode,
        object : RecognitionListener {
            override fun onBeginningOfSpeech() {
                // trySend never suspends, so callbacks can call it; a failed send is dropped.
                trySend(RecognizerResult.State(RecognizerState.Started))
            }

            override fun onReadyForSpeech(p0: Bundle?) {}

            override fun onRmsChanged(p0: Float) {}

            override fun onBufferReceived(p0: ByteArray?) {}

            override fun onEndOfSpeech() {
                trySend(RecognizerResult.State(RecognizerState.Finished))
            }

            override fun onError(error: Int) {
                trySend(RecognizerResult.Error(error))
            }

            override fun onResults(results: Bundle?) {
                // Keeps only the first hypothesis; null if the bundle or list is missing or empty.
                val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                trySend(RecognizerResult.Speech(text?.firstOrNull(), true))
            }

            override fun onPartialResults(results: Bundle?) {
                val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                // false marks interim text, unlike the final result above.
                trySend(RecognizerResult.Speech(text?.firstOrNull(), false))
            }

            override fun onEvent(p0: Int, p1: Bundle?) {}
        }
    )
    // Detach the listener once the collector stops listening
    awaitClose { speechRecognizer.listener = null }
}.flowOn(dispatcher.background)

/**
 * The body of the speech flatMapLatest: one recognition in [langCode] as screen states. The final
 * text goes to translateChannel (to be saved as a recent) and the voice level to
 * speechStateChannel; the flow ends with the final result or an error, which also detaches the
 * listener.
 */
fun speechRecognizerStates(
    viewModel: TranslateViewModel
): suspend FlowCollector<SpeechRecognizerState>.(String) -> Unit = { langCode ->
    // The voice level of the running recognition feeds the visualiser.
    viewModel.speechRecognizer.onLevel = { rmsdB -> viewModel.speechStateChannel.tryEmit(rmsdB) }
    emit(SpeechRecognizerState.Listening)
    emitAll(viewModel.speechRecognizer(langCode).transformWhile { result ->
        when (result) {
            is RecognizerResult.State -> {
                if (result.state == RecognizerState.Started) emit(SpeechRecognizerState.Listening)
                true
            }
            is RecognizerResult.Speech -> {
                if (result.isFinal) {
                    if (!result.text.isNullOrBlank()) viewModel.translateChannel.tryEmit(result.text)
                    emit(SpeechRecognizerState.Stopped)
                } else {
                    emit(SpeechRecognizerState.Partial(listOfNotNull(result.text)))
                }
                !result.isFinal
            }
            is RecognizerResult.Error -> {
                emit(SpeechRecognizerState.Error(recognizerError(result.error)))
                false
            }
        }
    })
}

/** Maps android.speech.SpeechRecognizer's ERROR_* codes to what the screen tells the user. */
private fun recognizerError(code: Int): RecognizerError = when (code) {
    SpeechRecognizer.ERROR_NO_MATCH -> RecognizerError.NO_MATCH
    SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> RecognizerError.TIME_OUT
    SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED,
    SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE -> RecognizerError.LANGUAGE_ERROR
    SpeechRecognizer.ERROR_RECOGNIZER_BUSY,
    SpeechRecognizer.ERROR_SERVER,
    SpeechRecognizer.ERROR_SERVER_DISCONNECTED -> RecognizerError.SERVICE_NOT_AVAILABLE
    else -> RecognizerError.OTHERS
}
