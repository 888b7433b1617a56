package com.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import com.data.entities.CountryEntity

/**
 * First mapping step of `CountryRepositoryImpl.getRecentCountries`: decodes the emitted JSON string
 * into `List<CountryEntity>` (`null` → empty list); the next step is [CountryListMapper].
 */
class RecentCountriesDecoder(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null input becomes an empty list, so the later steps never see null. Invalid JSON throws
        // instead of emitting.
        upstream.emit(
            (value as String?)
                ?.let { Json.decodeFromString(ListSerializer(CountryEntity.serializer()), it) }
                .orEmpty()
        )
    }
}
