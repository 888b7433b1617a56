package com.domain.models;

import kotlin.enums.a;

import unnamed.hb0;

public enum SetupType {
    ECHO_SHOW,
    OTHER;

    /**
     * Cached once from values(), so getEntries returns the same object on every call.
     */
    private static final hb0 $ENTRIES = a.a(values());

    public static hb0 getEntries() {
        return $ENTRIES;
    }
}
