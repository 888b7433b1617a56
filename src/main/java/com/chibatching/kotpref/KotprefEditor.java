/*
 * Wraps a SharedPreferences editor and forwards each put, remove and clear call to it unchanged.
 * It also holds a lazily created map of pending string-set preferences keyed by name. Before apply
 * or commit reach the wrapped editor, each pending set gets its syncTransaction call and the map
 * is emptied. The put methods return the wrapped editor itself, so further calls chained on that
 * result go to it directly.
 */
package com.chibatching.kotpref;

import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.chibatching.kotpref.pref.StringSetPref;

import kotlin.Lazy;

public final class KotprefEditor implements SharedPreferences.Editor {
    public final SharedPreferences.Editor delegate;
    /**
     * A LinkedHashMap, so the sets are synced in the order their keys were added. It is created on
     * first access, which at the latest happens at the first apply or commit.
     */
    public final Lazy prefStringSet = kotlin.LazyKt.lazy(() -> new LinkedHashMap());

    public KotprefEditor(SharedPreferences.Editor editor) {
        this.delegate = editor;
    }

    public final void clearStringSets() {
        Lazy lazy = this.prefStringSet;
        // Looks up and casts each value by key. A key mapped to null would throw here before the
        // map is cleared.
        Iterator it = ((Map) lazy.getValue()).keySet().iterator();
        while (it.hasNext()) {
            ((StringSetPref.PrefMutableSet) ((Map) lazy.getValue()).get((String) it.next())).syncTransaction$kotpref_release();
        }
        ((Map) lazy.getValue()).clear();
    }

    @Override // android.content.SharedPreferences.Editor
    public final void apply() {
        // Syncs the sets before the write is queued. The map is then empty, so the next
        // transaction starts with no pending sets.
        clearStringSets();
        this.delegate.apply();
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor clear() {
        // Does not touch the pending string-set map.
        return this.delegate.clear();
    }

    @Override // android.content.SharedPreferences.Editor
    public final boolean commit() {
        clearStringSets();
        // Same order as apply, but returns whether the wrapped editor's synchronous write
        // succeeded.
        return this.delegate.commit();
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putBoolean(String str, boolean z) {
        return this.delegate.putBoolean(str, z);
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putFloat(String str, float f) {
        return this.delegate.putFloat(str, f);
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putInt(String str, int i) {
        return this.delegate.putInt(str, i);
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putLong(String str, long j) {
        return this.delegate.putLong(str, j);
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putString(String str, String str2) {
        return this.delegate.putString(str, str2);
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putStringSet(String str, Set set) {
        return this.delegate.putStringSet(str, set);
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor remove(String str) {
        return this.delegate.remove(str);
    }
}
