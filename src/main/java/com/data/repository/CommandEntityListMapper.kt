package com.data.repository

import com.domain.models.Command
import kotlinx.coroutines.flow.FlowCollector
import com.data.entities.CommandEntity

/**
 * Mapping step of `CommandRepositoryImpl.getAll`: `List<CommandEntity>` → `List<Command>`, preserving
 * order; each row's item names become unchecked command items.
 */
class CommandEntityListMapper(
    private val upstream: FlowCollector<Any?>,
    private val owner: CommandRepositoryImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // An unchecked cast means a non-list value throws here, while wrong element types fail
        // only once mapped.
        upstream.emit(@Suppress("UNCHECKED_CAST") (value as List<CommandEntity>).map {
            // toCommand is an extension declared inside owner, so owner must be the receiver.
            with(owner) { it.toCommand() }
        })
    }
}
