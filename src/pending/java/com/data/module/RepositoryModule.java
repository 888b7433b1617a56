package com.data.module;

import unnamed.ViewExtensions;
import unnamed.kd1;

public abstract class RepositoryModule {

    /**
     * Built once when the class loads, from a shared singleton module definition.
     */
    public static final kd1 repositoryModule = ViewExtensions.module(RepositoryModuleKt$repositoryModule$1.INSTANCE);
}
