/*
 * Scrolls a language list to its selected entry, and JvmName gives Java callers a LanguageScroll
 * class to call it on.
 */
@file:JvmName("LanguageScroll")

package com.base.a239_alexanew.presentation.language

import unnamed.LanguageItem

/** Scrolls the activity's language list to the first selected entry of [languages], if any. */
fun scrollToSelected(activity: LanguageActivity, languages: List<LanguageItem>) {
    // indexOfFirst gives -1 when the list is empty or nothing is selected, and the check below
    // then does nothing.
    val index = languages.indexOfFirst { it.selected }
    if (index >= 0) activity.binding.rvLanguage.scrollToPosition(index)
}
