/*
 * Turns a view click into adapter.onItemClick for the command fixed at construction, ignoring
 * which view was clicked.
 */
package com.base.a239_alexanew.presentation.commands

import android.view.View
import com.domain.models.Command
import unnamed.CommandAdapter

internal class CommandClickListener(
    private val adapter: CommandAdapter,
    private val command: Command,
) : (View) -> Unit {

    override fun invoke(view: View) {
        adapter.onItemClick(command)
    }
}
