// Stand-in for the Adjust SDK: nothing is sent; events after onCreate are logged locally.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static AdjustConfig config;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i("Adjust", "stand-in started for app token " + adjustConfig.appToken + " (" + adjustConfig.environment + ")");
    }

    /**
     * Only logs the event here. The real Adjust SDK sends each tracked event to Adjust's servers.
     */
    public static void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.w("Adjust", "stand-in not started; dropped " + event);
            return;
        }
        Log.i("Adjust", "stand-in tracked " + event);
    }

    public static boolean isEnabled() {
        return config != null;
    }
}
