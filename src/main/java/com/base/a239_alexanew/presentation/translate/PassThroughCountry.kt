package com.base.a239_alexanew.presentation.translate

import com.domain.models.Country

/**
 * Ignores the Unit trigger; returns the given country as is.
 */
private suspend fun passThroughCountry(unit: Unit, country: Country): Country {
    return country
}

/** [passThroughCountry] as a withLatestFrom transform, for the Java view model. */
@JvmField
val passThroughCountryStep: suspend (Unit, Country) -> Country = { unit, country -> passThroughCountry(unit, country) }
