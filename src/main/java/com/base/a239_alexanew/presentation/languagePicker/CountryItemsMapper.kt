package com.base.a239_alexanew.presentation.languagePicker

import alexapp.echodot.echoplus.tap.com.R
import com.domain.models.Country
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AdapterItem
import unnamed.CountryItem
import unnamed.HeaderItem

/**
 * Wraps a list of [Country] into adapter items prefixed by a header
 * and emits them downstream.
 */
class CountryItemsMapper(
    val downstream: FlowCollector<List<AdapterItem>>
) : FlowCollector<List<Country>> {
    /**
     * The header always comes first, so an empty country list still emits one item, the header.
     */
    override suspend fun emit(value: List<Country>) {
        var result = emptyList<AdapterItem>()
        val countries = value

        // Stage 1: prepend header
        val headerList = listOf(
            HeaderItem(R.string.all_countries)
        )

        // Stage 2: map to CountryItems
        val countryItems = countries.map { CountryItem(it) }

        // Stage 3: flatten -- combine header + country items
        val flattened = headerList + countryItems

        // Stage 4: emit
        flattened.forEach { result = result + listOf(it) }
        // For 3 countries this emits 4 items: the header, then the countries in input order.
        downstream.emit(result)
    }
}
