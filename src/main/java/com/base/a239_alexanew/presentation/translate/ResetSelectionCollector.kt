package com.base.a239_alexanew.presentation.translate

import kotlinx.coroutines.flow.FlowCollector

import unnamed.SelectionAction

class ResetSelectionCollector(val downstream: FlowCollector<Any>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Each Unit signal maps to one SelectionAction.ClearAll; the payload is unused.
        val it = value as Unit
        downstream.emit(SelectionAction.ClearAll)
    }
}
