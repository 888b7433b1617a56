/*
 * Turns a row click into a (View) -> Unit listener that ignores the clicked view and passes the
 * row's model to the adapter.
 */
package com.base.a239_alexanew.presentation.setting

import android.view.View
import unnamed.SettingAdapter
import unnamed.SettingItem

internal class SettingItemClickListener(
    private val adapter: SettingAdapter,
    private val item: SettingItem,
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick(item.model)
    }
}
