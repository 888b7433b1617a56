package com.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import com.data.entities.CountryEntity

/**
 * Mapping step inside `CountryRepositoryImpl.addRecentCountry`: decodes the emitted JSON string
 * (`null` → empty list) into `List<CountryEntity>`.
 */
class AddRecentCountryDecoder(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null string yields an empty list, never null. Malformed JSON makes decodeFromString
        // throw out of emit.
        upstream.emit(
            (value as String?)
                ?.let { Json.decodeFromString(ListSerializer(CountryEntity.serializer()), it) }
                .orEmpty()
        )
    }
}
