/*
 * Copies a Country into a CountryDto, encodes it as a JSON string and saves it under the
 * "selected_country" key through the repository's data store, then emits one Unit.
 */
package com.base.a239_alexanew.presentation.languagePicker

import com.data.repository.CountryRepositoryImpl
import com.domain.models.Country
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import unnamed.CountryDto

/**
 * Persists the selected country to the data store and signals completion.
 */
internal suspend fun selectCountry(
    collector: FlowCollector<Unit>,
    country: Country,
    countryRepository: CountryRepositoryImpl
) {
    // Only these four fields go into the DTO.
    val countryDto = CountryDto(
        flag = country.flag,
        langCode = country.langCode,
        countryLang = country.countryLang,
        countryName = country.countryName
    )
    val dto = CountryDto.serializer()
    val json = Json
    // Uses the default Json configuration with the DTO's serializer.
    val encoded = json.encodeToString(dto, countryDto)
    countryRepository.dataStore.dataStore.saveStringData(
        "selected_country",
        encoded
    )
    // The completion signal follows the save call.
    collector.emitAll(flowOf(Unit))
}
