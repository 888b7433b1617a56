/*
 * Each emitted command list is mapped one-to-one, in order, into CommandItem entries and passed to
 * the downstream collector as list items.
 */
package com.base.a239_alexanew.presentation.commands

import com.domain.models.Command
import unnamed.CommandItem
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ListItem

class CommandItemCollector(private val downstream: FlowCollector<List<ListItem>>) :
    FlowCollector<List<Command>> {
    override suspend fun emit(value: List<Command>) {
        downstream.emit(value.map(::CommandItem))
    }
}
