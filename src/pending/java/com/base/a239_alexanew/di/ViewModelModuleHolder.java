package com.base.a239_alexanew.di;

import unnamed.KoinModule;
import unnamed.ViewExtensions;

public abstract class ViewModelModuleHolder {
    /**
     * Built once when the class initialises; every reader shares this instance.
     */
    public static final KoinModule viewModelModule = ViewExtensions.module(ViewModelModuleKt$viewModelModule$1.INSTANCE);
}
