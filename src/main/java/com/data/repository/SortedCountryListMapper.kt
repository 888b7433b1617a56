/*
 * Turns each emitted list of country entities into domain countries through the owner's toCountry
 * extension and forwards them ordered by CountryComparator.
 */
package com.data.repository

import kotlinx.coroutines.flow.FlowCollector
import unnamed.CountryComparator
import com.data.entities.CountryEntity

/**
 * Mapping step of [CountryRepositoryImpl.getAll]: entities → domain [Country]s, sorted with
 * [CountryComparator].
 */
class SortedCountryListMapper(
    private val upstream: FlowCollector<Any?>,
    private val owner: CountryRepositoryImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // sortedWith is stable, so countries the comparator ranks equal keep their entity order.
        upstream.emit(@Suppress("UNCHECKED_CAST") (value as List<CountryEntity>).map { with(owner) { it.toCountry() } }.sortedWith(CountryComparator()))
    }
}
