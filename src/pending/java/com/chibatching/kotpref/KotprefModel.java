package com.chibatching.kotpref;

import java.util.LinkedHashMap;

import unnamed.b21;
import unnamed.da2;
import unnamed.hi;
import unnamed.mp1;
import unnamed.s10;
import unnamed.vw0;
import unnamed.wv;

public abstract class KotprefModel {

    public final wv contextProvider;

    public final mp1 preferencesProvider;
    public final LinkedHashMap preferenceMap = new LinkedHashMap();
    public final String modelName = getClass().getSimpleName();
    public final b21 kotprefPreference = kotlin.a.a(new KotprefModel$kotprefPreference$2(this));


    public KotprefModel() {
        this(0);
    }

    /**
     * The int argument is ignored, so every instance gets the same default providers.
     */
    public KotprefModel(int i) {
        da2 defaultContextProvider = da2.b;
        s10 defaultPreferencesProvider = s10.a;
        vw0.f(defaultContextProvider, "contextProvider");
        vw0.f(defaultPreferencesProvider, "preferencesProvider");
        this.contextProvider = defaultContextProvider;
        this.preferencesProvider = defaultPreferencesProvider;
    }

    /**
     * Bit 0 of i marks z as omitted, so z falls back to false. model is not used. For example, i =
     * 1 gives hi(null, false, false).
     */
    public static hi createPrefDelegate(KotprefModel model, boolean z, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        return new hi(null, z, false);
    }
}
