/*
 * A thin adapter from the repository contract to the DAO. get, update and create delegate
 * directly, and getAll wraps the DAO flow in a SuspendWrapper that maps the rows to domain items.
 */
package unnamed

import com.data.entities.CommandItemEntity
import com.domain.models.CommandItem
import kotlinx.coroutines.flow.Flow

/** [CommandItemRepository] over the Room [dao]. */
class CommandItemRepositoryImpl(@JvmField val dao: CommandItemDao) : CommandItemRepository {

    override suspend fun get(command: String): CommandItemEntity? = dao.get(command)

    override suspend fun update(entity: CommandItemEntity) = dao.update(entity)

    override suspend fun create(entity: CommandItemEntity) = dao.insert(entity)

    /** The rows mapped by [com.data.repository.CommandItemListMapper] (SuspendWrapper mode 2). */
    @Suppress("UNCHECKED_CAST")
    override fun getAll(): Flow<List<CommandItem>> = SuspendWrapper(dao.getAll(), this, 2) as Flow<List<CommandItem>>

    /**
     * Copies the command and the favourite flag across unchanged.
     */
    fun CommandItemEntity.toCommandItem(): CommandItem = CommandItem(command, isFavorite)
}
