package com.base.a239_alexanew.presentation.translate

import com.domain.models.TranslateRecent

private class TranslateRecentActionItemClick(
    private val adapter: TranslateRecentAdapter,
    private val translateRecent: TranslateRecent
) : () -> Unit {

    override fun invoke() {
        // In selection mode a tap goes to onItemSelect, not onItemClick.
        if (adapter.selectionMode) {
            adapter.onItemSelect.invoke(translateRecent)
        } else {
            adapter.onItemClick.invoke(translateRecent)
        }
    }
}
