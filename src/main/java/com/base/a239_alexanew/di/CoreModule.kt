package com.base.a239_alexanew.di

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import unnamed.AppDispatcher
import unnamed.AppRepository
import unnamed.AppRepositoryImpl
import unnamed.DeviceInfoProvider
import unnamed.PreferencesStore
import unnamed.SpeechRecognizer

val coreModule = module {
    // Resolves AppRepository injections to one shared AppRepositoryImpl instance for the whole
    // app.
    singleOf(::AppRepositoryImpl) { bind<AppRepository>() }

    singleOf(::PreferencesStore)

    singleOf(::DeviceInfoProvider)

    // Dependencies of TranslateViewModel that no data module provides: one dispatcher holder for
    // the app, and a speech recogniser per view model.
    single { AppDispatcher() }
    factory { SpeechRecognizer(get()) }
}
