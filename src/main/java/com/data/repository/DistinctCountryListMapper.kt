package com.data.repository

import com.domain.models.Country
import kotlinx.coroutines.flow.FlowCollector

/**
 * Third mapping step of `CountryRepositoryImpl.getRecentCountries` (after [CountryListMapper]):
 * collapses a `List<Country>` to its unique elements.
 */
class DistinctCountryListMapper(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // distinct keeps the first occurrence of each equal Country, judged by its equals and
        // hashCode.
        upstream.emit(@Suppress("UNCHECKED_CAST") (value as List<Country>).distinct())
    }
}
