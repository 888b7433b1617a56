/*
 * Implements the recent-phrase repository over a Room DAO. Inserts and deletes pass straight to
 * the DAO after mapping domain values to entities, and reads are mapped back through a
 * MappingFlow.
 */
package com.data.repository

import com.domain.models.TranslateRecent
import kotlinx.coroutines.flow.Flow
import unnamed.Converters
import unnamed.MappingFlow
import unnamed.TranslateRecentDao
import unnamed.TranslateRecentRepository

/** [TranslateRecentRepository] over the Room [dao]; [converters] turn dates into stored values. */
class TranslateRecentRepositoryImpl(
    @JvmField val dao: TranslateRecentDao,
    @JvmField val converters: Converters
) : TranslateRecentRepository {

    /**
     * toEntity copies the model's date into the entity's createdAt before the row is inserted.
     */
    override suspend fun insertRecent(recent: TranslateRecent) {
        dao.insert(recent.toEntity())
    }

    override suspend fun deleteRecentsByIds(ids: List<Long>) = dao.deleteByIds(ids)

    /** The rows mapped by [TranslateRecentListMapper] (MappingFlow mode 6). */
    @Suppress("UNCHECKED_CAST")
    override fun getRecents(): Flow<List<TranslateRecent>> = MappingFlow(dao.getAll(), this, 6) as Flow<List<TranslateRecent>>
}
