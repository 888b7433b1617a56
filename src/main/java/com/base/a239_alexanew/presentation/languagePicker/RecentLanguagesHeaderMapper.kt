/*
 * Turns each list of recent countries into adapter rows: one recent-language header, then one
 * country row per entry in the same order.
 */
package com.base.a239_alexanew.presentation.languagePicker

import alexapp.echodot.echoplus.tap.com.R
import com.domain.models.Country
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AdapterItem
import unnamed.CountryItem
import unnamed.HeaderItem

class RecentLanguagesHeaderMapper(
    private val downstream: FlowCollector<List<AdapterItem>>
) : FlowCollector<List<Country>> {
    override suspend fun emit(value: List<Country>) {
        // An empty list yields no rows at all, so the header never appears on its own.
        val items: List<AdapterItem> = if (value.isEmpty()) {
            emptyList()
        } else {
            mutableListOf<AdapterItem>(HeaderItem(R.string.recent_language)).apply {
                addAll(value.map { CountryItem(it) })
            }
        }
        downstream.emit(items)
    }
}
