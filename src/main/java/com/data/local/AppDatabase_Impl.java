/*
 * Concrete Room database over two tables, commandItems and translateRecent. It builds the open
 * helper and change tracker Room needs, declares that there are no auto-migrations and no type
 * converters, and creates each DAO lazily, once, under a lock. It also offers a full wipe of both
 * tables, followed by a WAL checkpoint and a VACUUM.
 */
package com.data.local;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CommandItemDao;
import unnamed.OpenHelperDelegate;
import unnamed.TranslateRecentDao;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int DEFAULT_VALUE;
    /**
     * Volatile, so the unlocked first read in the getter sees a fully built DAO once another
     * thread has published it.
     */
    public volatile CommandItemDao _commandItemDao;
    public volatile TranslateRecentDao _translateRecentDao;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The tracker watches these two table names. The empty maps mean no shadow tables and no
        // views.
        return new InvalidationTracker(this, hashMap, hashMap2, new String[]{"commandItems", "translateRecent"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // RoomOpenHelper checks the database it opens against these two strings and calls the
        // delegate for create, open and validation.
        RoomOpenHelper openCallback = new RoomOpenHelper(databaseConfiguration, new OpenHelperDelegate(this, 1, 1), "257c52998910832602f7cc77c256c7f3", "31a112f48526c481a58e31a7cb21a197");
        Context context = databaseConfiguration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // If the configuration name is null, the factory creates an in-memory database instead of
        // a file.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, openCallback, false, false);
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // Returns no auto-migrations, so schema changes have to come through the configured
        // migrations.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Neither DAO needs a type converter.
        hashMap.put(CommandItemDao.class, Collections.emptyList());
        hashMap.put(TranslateRecentDao.class, Collections.emptyList());
        return hashMap;
    }

    /** Empties both tables in one transaction, then reclaims the freed space. */
    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, because the work below is blocking disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            db.execSQL("DELETE FROM `commandItems`");
            db.execSQL("DELETE FROM `translateRecent`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a delete throws. Without the successful mark, ending the transaction
            // rolls it back.
            super.endTransaction();
            // The checkpoint moves WAL contents into the main file first. VACUUM cannot run inside
            // a transaction, so it is skipped while an outer transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Called by the open helper's delegate each time the database opens: keeps the open database
     * and starts table-change tracking, so the query flows re-run after writes.
     */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        this.mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override // com.data.local.AppDatabase
    public final CommandItemDao commandItemDao() {
        CommandItemDao commandItemDao;
        // Fast path without taking the lock once the DAO exists.
        if (this._commandItemDao != null) {
            return this._commandItemDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two racing threads still create only one DAO.
            if (this._commandItemDao == null) {
                this._commandItemDao = new CommandItemDao(this);
            }
            commandItemDao = this._commandItemDao;
        }
        return commandItemDao;
    }

    @Override // com.data.local.AppDatabase
    public final TranslateRecentDao translateRecentDao() {
        TranslateRecentDao translateRecentDao;
        // Same lazy, once-only creation as the command-item DAO.
        if (this._translateRecentDao != null) {
            return this._translateRecentDao;
        }
        synchronized (this) {
            if (this._translateRecentDao == null) {
                this._translateRecentDao = new TranslateRecentDao(this);
            }
            translateRecentDao = this._translateRecentDao;
        }
        return translateRecentDao;
    }
}
