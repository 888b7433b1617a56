/*
 * Declares Koin singletons for the Room database, its two DAOs, the type converters and the two
 * repositories, each repository bound to its interface.
 */
package com.data.module

import androidx.room.Room
import com.data.local.AppDatabase
import com.data.repository.TranslateRecentRepositoryImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import unnamed.CommandItemRepository
import unnamed.CommandItemRepositoryImpl
import unnamed.Converters
import unnamed.TranslateRecentRepository

/** The app database (file [DATABASE_NAME]), its DAOs and the repositories over them. */
val roomModule = module {
    // get() takes the Context from Koin; the database is built once and both DAOs are read from
    // that one instance.
    single { Room.databaseBuilder(get(), AppDatabase::class.java, DATABASE_NAME).build() }
    single { get<AppDatabase>().commandItemDao() }
    single { get<AppDatabase>().translateRecentDao() }
    single { Converters() }
    // singleOf fills the constructor parameters by type from the definitions above.
    singleOf(::CommandItemRepositoryImpl) { bind<CommandItemRepository>() }
    singleOf(::TranslateRecentRepositoryImpl) { bind<TranslateRecentRepository>() }
}

private const val DATABASE_NAME = "app_database.db"
