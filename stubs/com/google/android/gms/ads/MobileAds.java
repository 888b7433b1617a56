// Stand-in for Google Mobile Ads' MobileAds entry point: initialises nothing and reports completion.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // This runs at once on the calling thread, with none of the library's
            // InitializationStatus.
            listener.onInitializationComplete();
        }
    }
}
