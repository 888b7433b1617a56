/*
 * Passes a country to the repository's addRecentCountry, then emits exactly one Unit to the
 * collector.
 */
package com.base.a239_alexanew.presentation.languagePicker

import com.data.repository.CountryRepositoryImpl
import com.domain.models.Country
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Records the recently selected country and signals completion.
 */
internal suspend fun recordRecentCountry(
    collector: FlowCollector<Unit>,
    country: Country,
    countryRepository: CountryRepositoryImpl
) {
    countryRepository.addRecentCountry(country)
    // The completion signal is sent only after the repository call returns.
    collector.emitAll(flowOf(Unit))
}
