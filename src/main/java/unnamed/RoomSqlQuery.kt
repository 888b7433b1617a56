package unnamed

import androidx.room.RoomSQLiteQuery

/** A pooled Room query ([query]); release it through [query] when done. */
class RoomSqlQuery private constructor(@JvmField val query: RoomSQLiteQuery) {
    companion object {
        /** A query of [sql] with [argumentCount] bind arguments. */
        @JvmStatic
        fun acquire(argumentCount: Int, sql: String): RoomSqlQuery =
            RoomSqlQuery(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
