/*
 * Forwards each TranslateRecent downstream only while the view model's speechRecognizer is not
 * listening; values that arrive during listening are dropped, not queued.
 */
package com.base.a239_alexanew.presentation.translate

import com.domain.models.TranslateRecent

import kotlinx.coroutines.flow.FlowCollector

class FilterNotRecentCollector(
    val downstream: FlowCollector<Any?>,
    val viewModel: TranslateViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast makes any value that is not a TranslateRecent throw before the check.
        val it = value as TranslateRecent
        if (!viewModel.speechRecognizer.isListening)
            downstream.emit(value)
    }
}
