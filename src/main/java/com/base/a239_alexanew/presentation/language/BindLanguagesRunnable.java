/*
 * Defers a call: when run, it passes the activity and language list it captured to
 * LanguageScroll.scrollToSelected.
 */
package com.base.a239_alexanew.presentation.language;

import java.util.List;

public final class BindLanguagesRunnable implements Runnable {
    public final LanguageActivity activity;
    public final List languages;

    public BindLanguagesRunnable(LanguageActivity activity, List languages) {
        this.activity = activity;
        this.languages = languages;
    }

    @Override
    public final void run() {
        LanguageScroll.scrollToSelected(this.activity, languages);
    }
}
