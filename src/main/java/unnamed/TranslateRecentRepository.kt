/*
 * The contract for storing, deleting and observing recent phrases as domain models. getRecents is
 * a continuing stream, not a one-shot read.
 */
package unnamed

import com.domain.models.TranslateRecent
import kotlinx.coroutines.flow.Flow

/** The recent phrases (Room table `translateRecent`). */
interface TranslateRecentRepository {
    suspend fun insertRecent(recent: TranslateRecent)

    suspend fun deleteRecentsByIds(ids: List<Long>)

    /** Every stored recent; re-emits whenever the table changes. */
    fun getRecents(): Flow<List<TranslateRecent>>
}
