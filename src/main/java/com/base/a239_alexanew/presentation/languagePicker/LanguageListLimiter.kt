package com.base.a239_alexanew.presentation.languagePicker

import kotlinx.coroutines.flow.FlowCollector
import unnamed.AdapterItem

class LanguageListLimiter(
    private val downstream: FlowCollector<List<AdapterItem>>
) : FlowCollector<List<AdapterItem>> {
    /**
     * Shorter lists pass through unchanged, since take(3) never fails on fewer items.
     */
    override suspend fun emit(value: List<AdapterItem>) {
        // Only the first three entries are passed on
        downstream.emit(value.take(3))
    }
}
