/*
 * Replaces each emitted list of TranslateRecent with a new list of copy() results before passing
 * it downstream; a value that is not a list throws ClassCastException.
 */
package com.base.a239_alexanew.presentation.translate

import com.domain.models.TranslateRecent

import kotlinx.coroutines.flow.FlowCollector

class CopyRecentsCollector(val downstream: FlowCollector<Any>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        downstream.emit((value as List<TranslateRecent>).map { translateRecent ->
            translateRecent.copy()
        })
    }
}
