package com.data.module;

import unnamed.ViewExtensions;
import unnamed.kd1;

public abstract class DataStoreModule {

    /**
     * Built once when the class loads, from a shared singleton module definition.
     */
    public static final kd1 dataStoreModule = ViewExtensions.module(DataStoreModuleKt$dataStoreModule$1.INSTANCE);
}
