package com.data.entities;

import unnamed.TranslateResultEntitySerializer;
import unnamed.k01;

public final class TranslateResultEntity$Companion {
    public TranslateResultEntity$Companion(int i) {
        this();
    }

    private TranslateResultEntity$Companion() {
    }

    /**
     * Always returns one shared serializer, and the int constructor ignores its argument.
     */
    public final k01 serializer() {
        return TranslateResultEntitySerializer.INSTANCE;
    }
}
