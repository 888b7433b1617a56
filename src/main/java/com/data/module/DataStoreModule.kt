/*
 * Koin module that registers DataStoreProvider as one shared instance built from its constructor.
 */
package com.data.module

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import unnamed.DataStoreProvider

val dataStoreModule = module {
    singleOf(::DataStoreProvider)
}
