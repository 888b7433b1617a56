/*
 * Room database base type that provides one DAO for command items and one for recent translations.
 */
package com.data.local;

import androidx.room.RoomDatabase;

import unnamed.CommandItemDao;
import unnamed.TranslateRecentDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract CommandItemDao commandItemDao();

    public abstract TranslateRecentDao translateRecentDao();
}
