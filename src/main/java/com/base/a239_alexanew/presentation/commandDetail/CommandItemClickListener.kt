/*
 * On a view click, passes the bound command item, not the view, to the holder's item-click
 * callback.
 */
package com.base.a239_alexanew.presentation.commandDetail

import android.view.View
import com.domain.models.CommandItem
import unnamed.CommandItemListener

internal class CommandItemClickListener(
    private val holder: CommandItemListener,
    private val commandItem: CommandItem
) : (View) -> Unit {
    override fun invoke(it: View) = holder.onItemClick.invoke(commandItem)
}
