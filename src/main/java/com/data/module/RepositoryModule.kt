/*
 * Registers a Koin module that keeps one shared instance each of the stores, data sources and
 * dispatcher provider, and builds each repository implementation by constructor reference so it
 * can be injected under its interface type.
 */
package com.data.module

import com.data.repository.CommandRepositoryImpl
import com.data.repository.CountryRepositoryImpl
import com.data.repository.SetupRepositoryImpl
import com.data.repository.TranslateResultRepositoryImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import unnamed.CommandRepository
import unnamed.CommandStore
import unnamed.CountryStore
import unnamed.CountryRepository
import unnamed.DispatcherProvider
import unnamed.PremiumRepository
import unnamed.PremiumRepositoryImpl
import unnamed.SetupDataSource
import unnamed.SetupRepository
import unnamed.SetupStore
import unnamed.TranslateDataSource
import unnamed.TranslateRepository
import unnamed.TranslateRepositoryImpl
import unnamed.TranslateResultDataSource
import unnamed.TranslateResultRepository
import unnamed.TranslateResultStore

val repositoryModule = module {

    // Each single definition creates its instance once and hands the same object to every
    // consumer, so state held in a store is shared.
    single { CommandStore() }

    single { SetupStore() }
    single { SetupDataSource() }

    single { CountryStore() }

    single { TranslateDataSource() }

    single { TranslateResultDataSource() }

    single { TranslateResultStore() }

    single { DispatcherProvider() }

    // singleOf resolves every constructor parameter from the container, so each parameter type
    // must be registered here or in another loaded module; bind also exposes it as the interface.
    singleOf(::CommandRepositoryImpl) { bind<CommandRepository>() }

    singleOf(::PremiumRepositoryImpl) { bind<PremiumRepository>() }

    singleOf(::SetupRepositoryImpl) { bind<SetupRepository>() }

    singleOf(::CountryRepositoryImpl) { bind<CountryRepository>() }

    singleOf(::TranslateRepositoryImpl) { bind<TranslateRepository>() }

    singleOf(::TranslateResultRepositoryImpl) { bind<TranslateResultRepository>() }
}
