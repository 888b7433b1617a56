/*
 * Lists five speech-recognizer failure kinds.
 */
package com.base.a239_alexanew.util.recognizerManager;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum RecognizerError {
    NO_MATCH,
    TIME_OUT,
    LANGUAGE_ERROR,
    OTHERS,
    SERVICE_NOT_AVAILABLE;

    /**
     * The entries list is built once from values() and shared.
     */
    private static final EnumEntries<RecognizerError> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RecognizerError> getEntries() {
        return $ENTRIES;
    }
}
