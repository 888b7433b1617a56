package com.base.a239_alexanew.presentation.languagePicker

import unnamed.AdapterItem

/**
 * Concatenates the current list with [secondList], appending [secondList]
 * elements at the end.
 */
internal fun List<AdapterItem>.combineCountryLists(
    secondList: List<AdapterItem>,
): List<AdapterItem> {
    // This builds a new list with this list's items first, then secondList's.
    return this + secondList
}
