package com.base.a239_alexanew.presentation.translate

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import kotlinx.coroutines.channels.awaitClose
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
