/*
 * Row click handler: invoking it with any view passes the stored Setup to the adapter's callback.
 */
package com.base.a239_alexanew.presentation.setup

import android.view.View
import com.domain.models.Setup

internal class SetupVHBindLambda(
    private val adapter: SetupAdapter,
    private val item: Setup
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        adapter.callback(item)
    }
}
