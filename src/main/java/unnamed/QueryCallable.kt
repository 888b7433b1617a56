/*
 * Each call runs the same held query afresh, maps every row to a TranslateRecentEntity and closes
 * the cursor, so one instance serves repeated runs; the query is released only when the garbage
 * collector finalizes this object.
 */
package unnamed

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as runQuery
import com.data.entities.TranslateRecentEntity
import java.util.Date
import java.util.concurrent.Callable

/**
 * Runs a Room query of a DAO and reads its rows; the query is released once this callable is
 * dropped (with the flow that re-runs it). [mode] 2: the rows of translateRecent.
 */
class QueryCallable(
    private val mode: Int,
    private val dao: TranslateRecentDao,
    private val query: RoomSQLiteQuery
) : Callable<List<TranslateRecentEntity>> {

    override fun call(): List<TranslateRecentEntity> {
        // Any mode other than 2 throws IllegalArgumentException on every call.
        require(mode == 2) { "Unknown QueryCallable mode $mode" }
        // false leaves the cursor uncopied and null passes no cancellation signal, so the query
        // runs to completion.
        val cursor = runQuery(dao.database, query, false, null)
        try {
            // Indexes are looked up by name once per run; a missing column throws
            // IllegalArgumentException before any row is read.
            val id = cursor.getColumnIndexOrThrow("id")
            val text = cursor.getColumnIndexOrThrow("text")
            val createdAt = cursor.getColumnIndexOrThrow("createdAt")
            val langCode = cursor.getColumnIndexOrThrow("langCode")
            // Sized to the row count, so the list never grows while filling; no rows gives an
            // empty list, never null.
            val rows = ArrayList<TranslateRecentEntity>(cursor.count)
            while (cursor.moveToNext()) {
                rows.add(
                    TranslateRecentEntity(
                        cursor.getLong(id),
                        cursor.getString(text),
                        // Stored as epoch milliseconds.
                        Date(cursor.getLong(createdAt)),
                        cursor.getString(langCode)
                    )
                )
            }
            return rows
        } finally {
            // Also runs when a getter throws part-way, so the cursor is never left open.
            cursor.close()
        }
    }

    protected fun finalize() {
        query.release()
    }
}
