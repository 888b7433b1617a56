package com.base.a239_alexanew.util.view.showMoreTextView;

import kotlin.enums.a;

import unnamed.hb0;

public enum Mode {
    COLLAPSE, EXPAND;

    /**
     * Built once from values(), so entries keep declaration order: COLLAPSE, EXPAND.
     */
    private static final hb0 $ENTRIES = a.a(values());

    public static hb0 getEntries() {
        return $ENTRIES;
    }
}
