/*
 * Turns a click on one row into a call to the adapter's listener with that row's country.
 */
package com.base.a239_alexanew.presentation.languagePicker

import android.view.View
import unnamed.CountryAdapter
import unnamed.CountryItem

internal class CountryItemClickListener(
    private val adapter: CountryAdapter,
    private val model: CountryItem
) : (View) -> Unit {

    override fun invoke(it: View) = adapter.clickListener(model.country)
}
