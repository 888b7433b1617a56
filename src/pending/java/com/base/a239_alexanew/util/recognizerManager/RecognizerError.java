package com.base.a239_alexanew.util.recognizerManager;

import kotlin.enums.a;

import unnamed.hb0;

public enum RecognizerError {
    NO_MATCH,
    TIME_OUT,
    LANGUAGE_ERROR,
    OTHERS,
    SERVICE_NOT_AVAILABLE;

    /**
     * Built once from values(), so getEntries always returns the same object.
     */
    private static final hb0 $ENTRIES = a.a(values());

    public static hb0 getEntries() {
        return $ENTRIES;
    }
}
