/*
 * Lists the two states, collapsed and expanded, and serves them as a fixed entry list built once
 * from values().
 */
package com.base.a239_alexanew.util.view.showMoreTextView;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum Mode {
    COLLAPSE, EXPAND;

    private static final EnumEntries<Mode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Mode> getEntries() {
        return $ENTRIES;
    }
}
