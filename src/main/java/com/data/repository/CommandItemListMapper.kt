/*
 * Converts each emitted list of command item entities into domain items through the owner
 * repository's toCommandItem extension, then forwards the new list upstream.
 */
package com.data.repository

import com.data.entities.CommandItemEntity
import com.domain.models.CommandItem
import kotlinx.coroutines.flow.FlowCollector
import unnamed.CommandItemRepositoryImpl

/** Mapping step of `CommandItemRepositoryImpl.getAll`: entity lists → `List<CommandItem>`, preserving order. */
class CommandItemListMapper(
    private val upstream: FlowCollector<Any?>,
    private val owner: CommandItemRepositoryImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // An empty input list still emits once, as an empty list.
        upstream.emit(@Suppress("UNCHECKED_CAST") (value as List<CommandItemEntity>).map {
            with(owner) { it.toCommandItem() }
        })
    }
}
