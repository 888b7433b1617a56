package com.base.a239_alexanew.presentation.languagePicker

import unnamed.AdapterItem

/**
 * Returns [list] when [maybe] is null, otherwise returns [maybe].
 */
internal fun List<AdapterItem>.chooseNonNullList(
    maybe: List<AdapterItem>?
): List<AdapterItem> {
    // A non-null list wins even when empty, so an empty search result replaces the full list.
    return maybe ?: this
}
