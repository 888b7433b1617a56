/*
 * Turns a no-argument callback into a View click handler that disregards the clicked view.
 */
package com.base.a239_alexanew.presentation.translate

import android.view.View

private class TranslateRecentActionClick3(
    private val actionItemClick: () -> Unit
) : (View) -> Unit {

    override fun invoke(view: View) = actionItemClick.invoke()
}
