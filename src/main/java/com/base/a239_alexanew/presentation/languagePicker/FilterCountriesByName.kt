package com.base.a239_alexanew.presentation.languagePicker

import com.domain.models.Country

/**
 * Filters a list of [Country] by matching [query] against the country language
 * names (case-insensitive contains). Returns null if [query] is null.
 */
internal fun List<Country>.filterCountriesByName(query: String?): List<Country>? {
    // Null means no search is active, which differs from a query that matches nothing and gives an
    // empty list.
    return query?.let { queryNotNull ->
        filter { country ->
            country.countryLang.lowercase().contains(queryNotNull.lowercase())
        }
    }
}
