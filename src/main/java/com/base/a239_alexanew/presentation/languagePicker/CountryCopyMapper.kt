/*
 * Rebuilds every list of adapter items before passing it on: each country item gets a copied
 * country and each header a new header with the same title.
 */
package com.base.a239_alexanew.presentation.languagePicker

import kotlinx.coroutines.flow.FlowCollector
import unnamed.AdapterItem
import unnamed.CountryItem
import unnamed.HeaderItem

class CountryCopyMapper(
    private val downstream: FlowCollector<List<AdapterItem>>
) : FlowCollector<List<AdapterItem>> {
    override suspend fun emit(value: List<AdapterItem>) {
        // The when has no else branch, so these two types must cover every AdapterItem.
        val copies: List<AdapterItem> = value.map { item ->
            when (item) {
                is CountryItem -> CountryItem(item.country.copy())
                is HeaderItem -> HeaderItem(item.titleRes)
            }
        }
        downstream.emit(copies)
    }
}
