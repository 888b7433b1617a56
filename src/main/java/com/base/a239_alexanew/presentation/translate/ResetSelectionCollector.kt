package com.base.a239_alexanew.presentation.translate

import kotlinx.coroutines.flow.FlowCollector

import unnamed.ResetSelection

class ResetSelectionCollector(val downstream: FlowCollector<Any>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Each Unit signal maps to one ResetSelection; the payload is unused.
        val it = value as Unit
        downstream.emit(ResetSelection)
    }
}
