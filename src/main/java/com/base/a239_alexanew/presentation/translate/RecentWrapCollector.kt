package com.base.a239_alexanew.presentation.translate

import com.domain.models.TranslateRecent

import kotlinx.coroutines.flow.FlowCollector

import unnamed.RecentWrap

class RecentWrapCollector(val downstream: FlowCollector<Any>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Wraps each recent as it arrives; a value of any other type throws on the cast.
        downstream.emit(RecentWrap(value as TranslateRecent))
    }
}
