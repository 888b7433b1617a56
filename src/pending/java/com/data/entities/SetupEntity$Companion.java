package com.data.entities;

import unnamed.SetupEntitySerializer;
import unnamed.k01;

public final class SetupEntity$Companion {
    public SetupEntity$Companion(int i) {
        this();
    }

    private SetupEntity$Companion() {
    }

    /**
     * Always returns one shared serializer, and the int constructor ignores its argument.
     */
    public final k01 serializer() {
        return SetupEntitySerializer.INSTANCE;
    }
}
