package com.google.android.gms.internal.base;

import unnamed.d81;

public final class zak extends d81 {
    public zak() {
        // The superclass receives the constant 10; this class adds no behaviour.
        super(10);
    }
}
