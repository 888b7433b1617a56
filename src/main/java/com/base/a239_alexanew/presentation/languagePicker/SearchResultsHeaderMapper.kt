/*
 * Turns each search result into adapter rows: one search-result header, then one country row per
 * country in the same order.
 */
package com.base.a239_alexanew.presentation.languagePicker

import alexapp.echodot.echoplus.tap.com.R
import com.domain.models.Country
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AdapterItem
import unnamed.CountryItem
import unnamed.HeaderItem

class SearchResultsHeaderMapper(
    private val downstream: FlowCollector<List<AdapterItem>?>
) : FlowCollector<List<Country>?> {
    override suspend fun emit(value: List<Country>?) {
        // Unlike the recent list, an empty result still gets its header; only null is passed on as
        // null.
        val items: List<AdapterItem>? = if (value != null) {
            mutableListOf<AdapterItem>(HeaderItem(R.string.search_result)).apply {
                addAll(value.map { CountryItem(it) })
            }
        } else {
            null
        }
        downstream.emit(items)
    }
}
