/*
 * Reduces each list of TranslateRecent to the ids of its selected items, in list order; a list
 * with nothing selected yields an empty list.
 */
package com.base.a239_alexanew.presentation.translate

import com.domain.models.TranslateRecent

import kotlinx.coroutines.flow.FlowCollector

class SelectedIdsCollector(val downstream: FlowCollector<Any>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        downstream.emit(
            (value as List<TranslateRecent>).filter { it.isSelected }.map { it.id }
        )
    }
}
