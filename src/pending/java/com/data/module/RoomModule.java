package com.data.module;

import unnamed.ViewExtensions;
import unnamed.kd1;

public abstract class RoomModule {

    /**
     * Built once when the class loads, from a shared singleton module definition.
     */
    public static final kd1 roomModule = ViewExtensions.module(RoomModuleKt$roomModule$1.INSTANCE);
}
