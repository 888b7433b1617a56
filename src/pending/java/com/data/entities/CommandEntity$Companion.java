package com.data.entities;

import unnamed.CommandEntitySerializer;
import unnamed.k01;

public final class CommandEntity$Companion {
    public CommandEntity$Companion(int i) {
        this();
    }

    private CommandEntity$Companion() {
    }

    /**
     * Always returns one shared serializer, and the int constructor ignores its argument.
     */
    public final k01 serializer() {
        return CommandEntitySerializer.INSTANCE;
    }
}
