package com.data.entities;

import unnamed.CountryEntitySerializer;
import unnamed.k01;

public final class CountryEntity$Companion {
    public CountryEntity$Companion(int i) {
        this();
    }

    private CountryEntity$Companion() {
    }

    /**
     * Always returns one shared serializer, and the int constructor ignores its argument.
     */
    public final k01 serializer() {
        return CountryEntitySerializer.INSTANCE;
    }
}
