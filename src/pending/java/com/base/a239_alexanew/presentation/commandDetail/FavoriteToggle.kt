package com.base.a239_alexanew.presentation.commandDetail

import com.data.entities.CommandItemEntity
import com.domain.models.CommandItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import unnamed.CommandItemRepository

private suspend fun FlowCollector<Unit>.toggleFavorite(
    repository: CommandItemRepository,
    item: CommandItem
) {
    // A missing entry is created already marked favorite, so the first toggle of an item favorites
    // it.
    val entity = repository.get(item.command)
    if (entity != null) {
        // an existing entry flips its favorite flag and is updated
        entity.isFavorite = entity.isFavorite.not()
        repository.update(entity)
    } else {
        repository.create(
            CommandItemEntity(
                command = item.command,
                isFavorite = true
            )
        )
    }
    // One Unit is emitted only after the write completes.
    emitAll(flowOf(Unit))
}
