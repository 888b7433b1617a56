package com.base.a239_alexanew.presentation.translate

import android.content.Context
import com.domain.models.TranslateRecent

/**
 * The recents adapter built from the fragment's named handlers: a tap outside selection mode
 * ([onItemClick]), a tap in selection mode ([onItemSelect]) and a long press that enters selection
 * mode ([onDeleteClick]).
 */
fun TranslateRecentAdapter(
    context: Context,
    onItemClick: (TranslateRecent) -> Unit,
    onItemSelect: (TranslateRecent) -> Boolean,
    onDeleteClick: (TranslateRecent) -> Unit,
): TranslateRecentAdapter = TranslateRecentAdapter(
    context,
    recentHandler { onItemClick(it) },
    recentHandler { onItemSelect(it) },
    recentHandler { onDeleteClick(it) },
)

/** The adapter's (untyped) handler for one recent. */
private fun recentHandler(handler: (TranslateRecent) -> Any?): (Any?) -> Any? =
    { handler(it as TranslateRecent) }
