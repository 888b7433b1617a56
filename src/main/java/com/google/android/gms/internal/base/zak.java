/*
 * An Android LruCache with untyped keys and values that holds at most ten entries.
 */
package com.google.android.gms.internal.base;

import android.util.LruCache;

public final class zak extends LruCache<Object, Object> {
    public zak() {
        super(10);
    }
}
