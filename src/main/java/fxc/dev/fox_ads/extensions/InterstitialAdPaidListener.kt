/*
 * Wraps an InterstitialAd as a function that attaches a given OnPaidEventListener, so paid-event
 * wiring matches other formats.
 */
package fxc.dev.fox_ads.extensions

import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd

internal class InterstitialAdPaidListener(private val ad: InterstitialAd) : (OnPaidEventListener) -> Unit {
    override fun invoke(listener: OnPaidEventListener) {
        ad.setOnPaidEventListener(listener)
    }
}
