package com.data.entities

import kotlinx.serialization.Serializable

/** A country as the recent-countries preference stores it (a JSON list of these). */
@Serializable
data class CountryEntity(
    val flag: String,
    val langCode: String,
    val countryLang: String,
    val countryName: String
)
