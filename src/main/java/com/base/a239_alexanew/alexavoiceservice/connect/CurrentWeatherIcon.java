/*
 * Immutable holder for a weather icon: a nullable list of Sources and a nullable content
 * description, read through getters.
 */
package com.base.a239_alexanew.alexavoiceservice.connect;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CurrentWeatherIcon {

    private final String contentDescription;

    private final List<Sources> sources;

    /**
     * Mask 3 sets bits 1 and 2, so both fields start null; a mask of 2 alone would keep the
     * sources and null only the description.
     */
    public CurrentWeatherIcon() {
        this(null, null, 3, null);
    }

    public final String getContentDescription() {
        return this.contentDescription;
    }

    public final List<Sources> getSources() {
        return this.sources;
    }

    public CurrentWeatherIcon(List<Sources> sources, String contentDescription) {
        this.sources = sources;
        this.contentDescription = contentDescription;
    }

    // Each set bit of mask replaces the matching argument with null.
    public CurrentWeatherIcon(List sources, String contentDescription, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : sources, (mask & 2) != 0 ? null : contentDescription);
    }
}
