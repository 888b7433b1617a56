/*
 * Converts a nullable TranslateText into a TranslateResult that carries its text, emitting null
 * unchanged when the input is null.
 */
package com.data.repository

import com.domain.models.TranslateResult
import kotlinx.coroutines.flow.FlowCollector
import unnamed.TranslateText

class TranslateResultMapper(val downstream: FlowCollector<Any?>, val owner: TranslateResultRepositoryImpl) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val translated = (value as TranslateText?)
val result = translated?.let {
    TranslateResult(it.text)
}
        downstream.emit(result)
    }
}
