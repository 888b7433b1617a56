package com.base.a239_alexanew.presentation.translate

import kotlinx.coroutines.flow.FlowCollector

import unnamed.SelectionAction

class ToggleSelectionCollector(val downstream: FlowCollector<Any>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The Unit carries no data; each signal becomes one SelectionAction.SelectAll event.
        val it = value as Unit
        downstream.emit(SelectionAction.SelectAll)
    }
}
