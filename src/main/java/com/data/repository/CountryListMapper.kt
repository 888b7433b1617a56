package com.data.repository

import kotlinx.coroutines.flow.FlowCollector
import com.data.entities.CountryEntity

/**
 * Second mapping step of `CountryRepositoryImpl.getRecentCountries` (after [RecentCountriesDecoder]):
 * decoded `List<CountryEntity>` → domain `List<Country>`, order preserved (no re-sort).
 */
class CountryListMapper(
    private val upstream: FlowCollector<Any?>,
    private val owner: CountryRepositoryImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Keeps the decoded order with no re-sort. Duplicates pass through for
        // DistinctCountryListMapper to remove.
        upstream.emit(@Suppress("UNCHECKED_CAST") (value as List<CountryEntity>).map { with(owner) { it.toCountry() } })
    }
}
