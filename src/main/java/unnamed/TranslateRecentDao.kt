/*
 * A hand-written Room DAO for the recent-phrases table. getAll returns a flow that Room re-queries
 * whenever the table changes. insert writes one entity through an insertion adapter, and
 * deleteByIds builds a DELETE with one placeholder per id. Both writes run through
 * CoroutinesRoom.execute inside an explicit transaction that commits only once
 * setTransactionSuccessful is reached, so an exception rolls the write back.
 */
package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import com.data.entities.TranslateRecentEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Room access to the recent phrases, table `translateRecent(id, text, createdAt, langCode)`;
 * `createdAt` is stored in epoch milliseconds (see [Converters]).
 */
class TranslateRecentDao(@JvmField val database: RoomDatabase) {

    /**
     * One converter instance turns createdAt into a timestamp for every insert.
     */
    private val converters = Converters()

    private val insertionAdapter = object : EntityInsertionAdapter<TranslateRecentEntity>(database) {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new key. A non-zero id overwrites
        // the row with that id, because of OR REPLACE.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `translateRecent` (`id`,`text`,`createdAt`,`langCode`) VALUES (nullif(?, 0),?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: TranslateRecentEntity) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.text)
            // createdAt must convert to a non-null timestamp. A null result throws here, inside
            // the transaction, so nothing is written.
            statement.bindLong(3, converters.dateToTimestamp(entity.createdAt)!!)
            statement.bindString(4, entity.langCode)
        }
    }

    /** Every stored recent; re-emits whenever the table changes. */
    fun getAll(): Flow<List<TranslateRecentEntity>> =
        CoroutinesRoom.createFlow(
            database, false, arrayOf("translateRecent"),
            QueryCallable(2, this, RoomSQLiteQuery.acquire("SELECT * FROM translateRecent", 0))
        )

    /** Stores [entity] (a new row when its id is 0) and returns its row id. */
    suspend fun insert(entity: TranslateRecentEntity): Long =
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                // Success is marked only after the insert returns, so if the insert throws,
                // endTransaction rolls it back.
                insertionAdapter.insertAndReturnId(entity).also { database.setTransactionSuccessful() }
            } finally {
                database.endTransaction()
            }
        })

    /** Deletes the recents whose id is in [ids]. */
    suspend fun deleteByIds(ids: List<Long>) {
        CoroutinesRoom.execute(database, true, Callable {
            val sql = newStringBuilder().apply {
                append("DELETE FROM translateRecent WHERE id IN (")
                // Adds one ? per id: three ids give IN (?,?,?). They are filled in by position
                // below.
                appendPlaceholders(this, ids.size)
                append(")")
            }.toString()
            val statement = database.compileStatement(sql)
            // SQLite parameters are numbered from 1, hence index + 1.
            ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }
}
