/*
 * Tells RoomOpenHelper how to build, drop and check the app database: createAllTables runs the DDL
 * on a fresh database and records the identity hash, the helper compares that stored hash on later
 * opens, and onValidateSchema reads each table back and matches it against the entity definitions.
 * onOpen hands the opened database to AppDatabase_Impl.
 */
package unnamed

import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.data.local.AppDatabase_Impl

/**
 * Schema of [AppDatabase_Impl] at [version]: creates, drops and validates the tables
 * `commandItems(command, isFavorite)` (favourite commands) and
 * `translateRecent(id, text, createdAt, langCode)` (recent phrases, `createdAt` in epoch
 * milliseconds). [mode] 1 is the only schema there is.
 */
class OpenHelperDelegate(
    private val database: AppDatabase_Impl,
    version: Int,
    private val mode: Int
) : RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        // command is the primary key, so each command text has at most one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `commandItems` (`command` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`command`))")
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row, so new ids only grow.
        db.execSQL("CREATE TABLE IF NOT EXISTS `translateRecent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `langCode` TEXT NOT NULL)")
        db.execSQL(RoomMasterTable.CREATE_QUERY)
        // Creates room_master_table and stores IDENTITY_HASH in it; RoomOpenHelper reads it back
        // on later opens and throws if it differs from the hash it expects.
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // The master table is left in place; createAllTables recreates it only if it is missing.
        db.execSQL("DROP TABLE IF EXISTS `commandItems`")
        db.execSQL("DROP TABLE IF EXISTS `translateRecent`")
    }

    /**
     * No seed rows: a new database starts with both tables empty.
     */
    override fun onCreate(db: SupportSQLiteDatabase) = Unit

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onDatabaseOpened(db)
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) = Unit

    override fun onPostMigrate(db: SupportSQLiteDatabase) = Unit

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Any mode other than 1 throws IllegalArgumentException before anything is read.
        require(mode == 1) { "Unknown schema $mode" }
        // Column arguments are name, declared type, NOT NULL, and 1-based position in the primary
        // key with 0 for none; the two empty sets mean no foreign keys and no indices, so an index
        // added to the live table fails the check.
        val commandItems = TableInfo(
            "commandItems",
            mapOf(
                "command" to TableInfo.Column("command", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                "isFavorite" to TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            ),
            emptySet(),
            emptySet()
        )
        val translateRecent = TableInfo(
            "translateRecent",
            mapOf(
                "id" to TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                "text" to TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                "createdAt" to TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                "langCode" to TableInfo.Column("langCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            ),
            emptySet(),
            emptySet()
        )
        for (expected in listOf(commandItems, translateRecent)) {
            // TableInfo.read builds the same description from the live database, and equality
            // compares columns, keys and indices.
            val found = TableInfo.read(db, expected.name)
            if (expected != found) {
                // The first table that differs ends the check; its expected and found descriptions
                // go into the message of the exception Room throws for a failed validation.
                return RoomOpenHelper.ValidationResult(
                    false,
                    "${expected.name}(${expected.name}).\n Expected:\n$expected\n Found:\n$found"
                )
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    /**
     * Written into the master table when the tables are created, so a database made with one hash
     * and opened by a helper expecting another fails Room's integrity check.
     */
    private companion object {
        /** The identity hash AppDatabase_Impl gives its RoomOpenHelper. */
        const val IDENTITY_HASH = "257c52998910832602f7cc77c256c7f3"
    }
}
