/*
 * Lists two setup kinds, ECHO_SHOW and OTHER, and exposes them as Kotlin enum entries.
 */
package com.domain.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SetupType {
    ECHO_SHOW,
    OTHER;

    /**
     * Built once from values(), so getEntries returns the same list every call, in declaration
     * order.
     */
    private static final EnumEntries<SetupType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SetupType> getEntries() {
        return $ENTRIES;
    }
}
