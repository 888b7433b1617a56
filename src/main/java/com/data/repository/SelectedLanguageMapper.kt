/*
 * Turns an optional stored JSON string into a country entry and emits it downstream, decoding it
 * with kotlinx.serialization only when a string is present.
 */
package com.data.repository

import kotlinx.coroutines.flow.FlowCollector
import unnamed.CountryDto

class SelectedLanguageMapper(val downstream: FlowCollector<Any?>, val owner: CountryRepositoryImpl) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val raw = (value as kotlin.String?)
        // A null input skips decoding, while malformed JSON throws from decodeFromString and is
        // not caught here.
        val saved = ((raw?.let({ json: kotlin.String ->
            kotlinx.serialization.json.Json.decodeFromString(CountryDto.Companion.serializer(), json)
        })))
// Without a stored selection, fall back to the en_US entry.
val country =
    saved ?: owner.getCountries().first { it.langCode == "en_US" }
        downstream.emit(country)
    }
}
