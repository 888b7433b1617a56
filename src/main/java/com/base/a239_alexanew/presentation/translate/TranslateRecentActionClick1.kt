/*
 * Adapts a no-argument callback into a View click handler; the clicked view is ignored.
 */
package com.base.a239_alexanew.presentation.translate

import android.view.View

private class TranslateRecentActionClick1(
    private val actionItemClick: () -> Unit
) : (View) -> Unit {

    override fun invoke(view: View) = actionItemClick.invoke()
}
