/*
 * Pushes a single null into a collector of nullable country lists, suspending until handled.
 */
package com.base.a239_alexanew.presentation.languagePicker

import com.domain.models.Country
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits null to the collector.
 */
internal suspend fun emitNullSearchResult(collector: FlowCollector<List<Country>?>) {
    collector.emit(null)
}
