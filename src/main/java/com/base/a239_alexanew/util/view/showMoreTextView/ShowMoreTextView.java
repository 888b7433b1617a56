/*
 * A text view that keeps settings for shortening its text (a word count, a link label, that
 * label's color and a tap callback) and remembers the full text. The full text is captured once
 * when inflation finishes and can be replaced later through its setter. The other settings are
 * plain fields with getters and setters.
 */
package com.base.a239_alexanew.util.view.showMoreTextView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMoreTextView extends AppCompatTextView {

    /**
     * Defaults to 10 words. The setter stores zero or negative values unchanged, because it has no
     * range check.
     */
    public int showingWords = 10;
    public String showMoreText = "Show more";
    public int showMoreTextColor = Color.RED;
    /**
     * Stays null until a callback is set. The setter accepts null, so readers of this field must
     * allow for it.
     */
    public Function0<Boolean> onShowMoreTap;
    // Full text as inflated from the layout.
    public String originalText = "";

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // This check runs only after the super constructor has already used the context.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final Function0<Boolean> getOnShowMoreTap() {
        return this.onShowMoreTap;
    }

    public final String getShowMoreText() {
        return this.showMoreText;
    }

    public final int getShowMoreTextColor() {
        return this.showMoreTextColor;
    }

    public final int getShowingWords() {
        return this.showingWords;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Runs once after the layout is inflated, so it copies the text set in XML. A later
        // setText call does not update this copy; use setOriginalText for that.
        this.originalText = getText().toString();
    }

    public final void setOnShowMoreTap(Function0<Boolean> onShowMoreTap) {
        this.onShowMoreTap = onShowMoreTap;
    }

    public final void setShowMoreText(String showMoreText) {
        // Throws if the label is null, so the field is never null.
        Intrinsics.checkNotNullParameter(showMoreText, "<set-?>");
        this.showMoreText = showMoreText;
    }

    public final void setShowMoreTextColor(int showMoreTextColor) {
        this.showMoreTextColor = showMoreTextColor;
    }

    public final void setShowingWords(int showingWords) {
        this.showingWords = showingWords;
    }

    /** The full text that "Show more" brings back. */
    public final void setOriginalText(String originalText) {
        Intrinsics.checkNotNullParameter(originalText, "<set-?>");
        this.originalText = originalText;
    }
}
