// Stand-in for Google Mobile Ads' NativeAd (the stand-in never produces one).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.OnPaidEventListener;

/**
 * The library's native ad also exposes a headline, body and other assets.
 */
public abstract class NativeAd {
    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
