/*
 * Lists the kinds of settings rows; getEntries returns them as a list in declaration order, RATING
 * first and LANGUAGE last.
 */
package com.base.a239_alexanew.presentation.setting;

import kotlin.enums.EnumEntries;

public enum SettingModelType {
    RATING,
    SHARE_APP,
    FAQ,
    CONTACT_US,
    TERM_OF_USE,
    PRIVACY_POLICY,
    LANGUAGE;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
