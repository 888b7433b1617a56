/*
 * Turns each (text, Country) pair into a TranslateRecent stamped with the current time and the
 * country's langCode, then emits it.
 */
package com.base.a239_alexanew.presentation.translate

import com.domain.models.Country
import com.domain.models.TranslateRecent

import java.util.Date

import kotlinx.coroutines.flow.FlowCollector

class PairToRecentCollector(val downstream: FlowCollector<Any>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Both halves are cast, so a first value that is not a String or a second that is not a
        // Country throws ClassCastException.
        val (input, country) = value as Pair<*, *>
        val recent = TranslateRecent(
            text = input as String,
            date = Date(),
            langCode = (country as Country).langCode
        )
        downstream.emit(recent)
    }
}
