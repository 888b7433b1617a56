/*
 * Exposes the Koin data store module, taken from DataStoreModuleKt, as one static field.
 */
package com.data.module;

import unnamed.ViewExtensions;
import org.koin.core.module.Module;

public abstract class DataStoreModule {

    public static final Module dataStoreModule = DataStoreModuleKt.getDataStoreModule();
}
