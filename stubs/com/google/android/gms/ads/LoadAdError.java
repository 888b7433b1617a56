// Stand-in for Google Mobile Ads' LoadAdError: what every stand-in load reports (no fill).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /** AdRequest.ERROR_CODE_NO_FILL. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "stand-in: no ad to show");
    }
}
