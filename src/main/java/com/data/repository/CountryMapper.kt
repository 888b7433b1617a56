/*
 * Casts each incoming value to CountryDto, converts it with toCountry, and forwards the resulting
 * Country to the downstream collector.
 */
package com.data.repository

import com.domain.models.Country
import kotlinx.coroutines.flow.FlowCollector
import unnamed.CountryDto

class CountryMapper(val downstream: FlowCollector<Any?>, val owner: CountryRepositoryImpl) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val dto = (value as CountryDto)
val country: Country = dto.toCountry()
        downstream.emit(country)
    }
}
