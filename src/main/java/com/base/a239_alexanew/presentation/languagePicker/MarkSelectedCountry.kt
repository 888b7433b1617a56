package com.base.a239_alexanew.presentation.languagePicker

import com.domain.models.Country
import unnamed.AdapterItem
import unnamed.CountryItem

/**
 * Marks the country items matching [selectedCountry] as selected (and all others
 * as not selected), then returns the same list.
 */
internal fun List<AdapterItem>.markSelectedCountry(
    selectedCountry: Country
): List<AdapterItem> {
    map { item ->
        if (item is CountryItem) {
            // This changes the shared Country objects in place, so every list holding them sees
            // the new selection.
            item.country.isSelected = item.country.langCode == selectedCountry.langCode
        }
        item
    }
    return this
}
