package com.base.a239_alexanew.presentation.commandDetail

import com.data.entities.CommandItemEntity
import com.domain.models.CommandItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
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
                item.command,
                true
            )
        )
    }
    // One Unit is emitted only after the write completes.
    emitAll(flowOf(Unit))
}

/** Flips the stored favourite flag of one command; the flow emits once the write is done. */
class FavoriteToggleFlow(private val repository: CommandItemRepository) :
    suspend (CommandItem) -> Flow<Unit> {
    override suspend fun invoke(item: CommandItem): Flow<Unit> = flow { toggleFavorite(repository, item) }
}
