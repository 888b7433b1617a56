package com.base.a239_alexanew.di

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import unnamed.AppRepository
import unnamed.AppRepositoryImpl
import unnamed.DeviceInfoProvider
import unnamed.PreferencesStore

val coreModule = module {
    // Resolves AppRepository injections to one shared AppRepositoryImpl instance for the whole
    // app.
    singleOf(::AppRepositoryImpl) { bind<AppRepository>() }

    singleOf(::PreferencesStore)

    singleOf(::DeviceInfoProvider)
}
