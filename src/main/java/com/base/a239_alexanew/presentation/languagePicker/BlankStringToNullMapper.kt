/*
 * Passes each emitted string on unchanged, except that null, empty or whitespace-only values go
 * downstream as null.
 */
package com.base.a239_alexanew.presentation.languagePicker

import kotlinx.coroutines.flow.FlowCollector

class BlankStringToNullMapper(
    private val downstream: FlowCollector<String?>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val mapped = if (value == null || value.isBlank()) null else value
        downstream.emit(mapped)
    }
}
