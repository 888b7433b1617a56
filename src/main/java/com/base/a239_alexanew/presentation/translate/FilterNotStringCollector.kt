/*
 * Passes each String downstream only when the view model's speechRecognizer is not listening and
 * drops it otherwise; a value that is not a String throws at the cast.
 */
package com.base.a239_alexanew.presentation.translate

import kotlinx.coroutines.flow.FlowCollector

class FilterNotStringCollector(
    val downstream: FlowCollector<Any?>,
    val viewModel: TranslateViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val it = value as String
        if (!viewModel.speechRecognizer.isListening)
            downstream.emit(value)
    }
}
