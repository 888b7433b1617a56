/*
 * The contract for stored favourite flags: one-shot reads and writes are suspend calls, while
 * getAll is a flow that keeps being observed.
 */
package unnamed

import com.data.entities.CommandItemEntity
import com.domain.models.CommandItem
import kotlinx.coroutines.flow.Flow

/** The stored favourite state of commands (Room table `commandItems`). */
interface CommandItemRepository {
    /** The stored row of [command], or null if it was never stored. */
    suspend fun get(command: String): CommandItemEntity?

    suspend fun update(entity: CommandItemEntity)

    /**
     * The Room implementation inserts with OR REPLACE, so a conflicting row is overwritten.
     */
    suspend fun create(entity: CommandItemEntity)

    /** Every stored command item; re-emits whenever the table changes. */
    fun getAll(): Flow<List<CommandItem>>
}
