/*
 * Forwards every search-text change to the language picker view model's searchInput stream,
 * turning a null text into an empty string.
 */
package com.base.a239_alexanew.presentation.languagePicker

import androidx.appcompat.widget.SearchView
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Sends every change of the search text to the picker's view model (the fragment's own instance);
 * submitting does nothing more.
 */
internal class SearchQueryListener(
    private val fragment: LanguagePickerFragment,
) : SearchView.OnQueryTextListener {
    /**
     * Returning false lets the SearchView perform its default submit action.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        // tryEmit never suspends; whether a text can be dropped depends on how searchInput is
        // buffered.
        fragment.getViewModel<LanguagePickerViewModel>().searchInput.tryEmit(newText.orEmpty())
        return true
    }
}
