/*
 * Forwards each emitted list downstream as a new list holding copy() of every command item.
 */
package com.base.a239_alexanew.presentation.commandDetail

import com.domain.models.CommandItem
import kotlinx.coroutines.flow.FlowCollector

class CommandItemCopyCollector(
    private val downstream: FlowCollector<List<CommandItem>>
) : FlowCollector<List<CommandItem>> {
    override suspend fun emit(value: List<CommandItem>) =
        downstream.emit(value.map { it.copy() })
}
