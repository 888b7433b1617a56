package unnamed

import androidx.room.RoomSQLiteQuery

/** A pooled Room query with its bind arguments; [query] is what runs, [release] returns it to the pool. */
class PooledQuery private constructor(@JvmField val query: RoomSQLiteQuery) {
    fun bindString(index: Int, value: String) = query.bindString(index, value)

    fun release() = query.release()

    companion object {
        /** A query of [sql] with [argumentCount] bind arguments. */
        @JvmStatic
        fun acquire(argumentCount: Int, sql: String): PooledQuery = PooledQuery(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
