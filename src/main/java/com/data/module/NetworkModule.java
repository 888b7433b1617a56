/*
 * Exposes the Koin network module, taken from NetworkModuleKt, as one static field.
 */
package com.data.module;

import unnamed.ViewExtensions;
import org.koin.core.module.Module;

public abstract class NetworkModule {

    public static final Module networkModule = NetworkModuleKt.getNetworkModule();
}
