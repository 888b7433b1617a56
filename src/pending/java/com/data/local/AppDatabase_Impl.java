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
import unnamed.fx0;
import unnamed.oz1;
import unnamed.qc2;
import unnamed.sc2;
import unnamed.uz;
import unnamed.vw0;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int DEFAULT_VALUE;
    /**
     * Volatile so that a DAO built under the lock is fully visible to threads reading without the
     * lock.
     */
    public volatile CommandItemDao _commandItemDao;
    public volatile TranslateRecentDao _translateRecentDao;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override // androidx.room.b
    public final fx0 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Only these two table names are listed, and both maps passed with them are empty.
        return new fx0(this, hashMap, hashMap2, new String[]{"commandItems", "translateRecent"});
    }

    @Override // androidx.room.b
    public final sc2 e(uz databaseConfiguration) {
        oz1 openHelperCallbacks = new oz1(databaseConfiguration, new OpenHelperDelegate(this, 1, 1), "257c52998910832602f7cc77c256c7f3", "31a112f48526c481a58e31a7cb21a197");
        qc2.f.getClass();
        Context context = databaseConfiguration.a;
        vw0.f(context, "context");
        qc2 openHelperImpl = new qc2(context, databaseConfiguration.b, openHelperCallbacks, false, false);
        // The helper goes to the configuration's factory, whose result is the object actually
        // returned.
        return databaseConfiguration.c.a(openHelperImpl);
    }

    @Override // androidx.room.b
    public final List g(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override // androidx.room.b
    public final Set i() {
        return new HashSet();
    }

    @Override // androidx.room.b
    public final Map j() {
        HashMap hashMap = new HashMap();
        // Each DAO class is registered with an immutable empty list.
        hashMap.put(CommandItemDao.class, Collections.emptyList());
        hashMap.put(TranslateRecentDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.data.local.AppDatabase
    public final CommandItemDao commandItemDao() {
        CommandItemDao commandItemDao;
        // Double-checked locking. The volatile read lets the fast path skip the lock, and the
        // re-check inside the lock stops a second DAO from being built.
        if (this._commandItemDao != null) {
            return this._commandItemDao;
        }
        synchronized (this) {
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
        // Same double-checked pattern as commandItemDao, so only one TranslateRecentDao is ever
        // built per database.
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
