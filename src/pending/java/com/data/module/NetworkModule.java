package com.data.module;

import unnamed.ViewExtensions;
import unnamed.kd1;

public abstract class NetworkModule {

    /**
     * Built once when the class loads, from a shared singleton module definition.
     */
    public static final kd1 networkModule = ViewExtensions.module(NetworkModuleKt$networkModule$1.INSTANCE);
}
