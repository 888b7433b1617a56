/*
 * Exposes the Koin core module as a static field, read once at class initialisation.
 */
package com.base.a239_alexanew.di;

import org.koin.core.module.Module;
import unnamed.ViewExtensions;

public abstract class CoreModuleHolder {
    public static final Module coreModule = CoreModuleKt.getCoreModule();
}
