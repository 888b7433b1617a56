/*
 * Room data access for the favourite flags. Two statement adapters bind entities into SQL, the
 * suspend calls run on Room's executors, and CommandItemsQuery turns cursor rows back into
 * entities for both the one-shot get and the observed getAll flow. Booleans are stored as the
 * integers 1 and 0.
 */
package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as queryDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.data.entities.CommandItemEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/** Room access to the favourite commands, table `commandItems(command, isFavorite)`. */
class CommandItemDao(@JvmField val db: RoomDatabase) {

    /**
     * INSERT OR REPLACE: a row that conflicts on a unique key is deleted and the new row inserted.
     * Inserting a command that already exists therefore overwrites it instead of failing.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<CommandItemEntity>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `commandItems` (`command`,`isFavorite`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CommandItemEntity) {
            statement.bindString(1, entity.command)
            statement.bindLong(2, if (entity.isFavorite) 1L else 0L)
        }
    }

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<CommandItemEntity>(db) {
        override fun createQuery() =
            "UPDATE OR ABORT `commandItems` SET `command` = ?,`isFavorite` = ? WHERE `command` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: CommandItemEntity) {
            statement.bindString(1, entity.command)
            statement.bindLong(2, if (entity.isFavorite) 1L else 0L)
            // The command is bound to both SET and WHERE, so this can only rewrite isFavorite of
            // an existing row. If no row matches, nothing changes.
            statement.bindString(3, entity.command)
        }
    }

    /** Every stored row; re-emits whenever the table changes. */
    fun getAll(): Flow<List<CommandItemEntity>> =
        CoroutinesRoom.createFlow(
            db, false, arrayOf("commandItems"),
            CommandItemsQuery(0, this, RoomSQLiteQuery.acquire("SELECT * FROM commandItems", 0))
        )

    /** The row of [command], or null if it was never stored. */
    suspend fun get(command: String): CommandItemEntity? {
        // LIMIT 1 together with firstOrNull gives null when the command has no row.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM commandItems WHERE command = ? LIMIT 1", 1)
        query.bindString(1, command)
        return CoroutinesRoom.execute(db, false, Callable {
            try {
                CommandItemsQuery.read(db, query).firstOrNull()
            } finally {
                // Released here because this query runs only once, unlike the query that getAll
                // keeps for its re-runs.
                query.release()
            }
        })
    }

    suspend fun insert(entity: CommandItemEntity) {
        CoroutinesRoom.execute(db, true, Callable {
            // Each write runs in its own transaction. If an exception skips
            // setTransactionSuccessful, endTransaction rolls the change back.
            db.beginTransaction()
            try {
                insertionAdapter.insert(entity)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    suspend fun update(entity: CommandItemEntity) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                updateAdapter.handle(entity)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }
}

/**
 * Reads the rows of a Room query on `commandItems`; the query is released once this callable is
 * dropped (with the flow that re-runs it). [mode] 0: all rows of the query.
 */
class CommandItemsQuery(
    private val mode: Int,
    private val dao: CommandItemDao,
    private val query: RoomSQLiteQuery
) : Callable<List<CommandItemEntity>> {

    override fun call(): List<CommandItemEntity> {
        // Only mode 0 exists; any other mode throws IllegalArgumentException every time the query
        // runs.
        require(mode == 0) { "Unknown CommandItemsQuery mode $mode" }
        return read(dao.db, query)
    }

    protected fun finalize() {
        query.release()
    }

    companion object {
        fun read(db: RoomDatabase, query: RoomSQLiteQuery): List<CommandItemEntity> {
            val cursor = queryDatabase(db, query, false, null)
            try {
                val command = cursor.getColumnIndexOrThrow("command")
                val isFavorite = cursor.getColumnIndexOrThrow("isFavorite")
                // The list is sized to the row count, and the column indexes are looked up once.
                // getColumnIndexOrThrow throws at once if the table lacks a column.
                val rows = ArrayList<CommandItemEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    // Any non-zero integer reads back as true, which matches the 1 and 0 that the
                    // adapters bind.
                    rows.add(CommandItemEntity(cursor.getString(command), cursor.getInt(isFavorite) != 0))
                }
                return rows
            } finally {
                // Closed even when reading fails.
                cursor.close()
            }
        }
    }
}
