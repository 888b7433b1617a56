/*
 * Wraps each incoming TranslateRecent in SelectionAction.Toggle so that downstream selection logic
 * receives it as a toggle event; other types throw.
 */
package com.base.a239_alexanew.presentation.translate

import com.domain.models.TranslateRecent

import kotlinx.coroutines.flow.FlowCollector

import unnamed.SelectionAction

class RecentWrapCollector(val downstream: FlowCollector<Any>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        downstream.emit(SelectionAction.Toggle(value as TranslateRecent))
    }
}
