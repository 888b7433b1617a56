package com.base.a239_alexanew.di;

import unnamed.KoinModule;
import unnamed.ViewExtensions;

public abstract class CoreModuleHolder {
    /**
     * Built once when the class initialises; every reader shares this instance.
     */
    public static final KoinModule coreModule = ViewExtensions.module(CoreModuleKt$coreModule$1.INSTANCE);
}
