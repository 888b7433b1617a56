/*
 * Wraps an AppOpenAd as a function that attaches whatever OnPaidEventListener it receives to that
 * ad.
 */
package fxc.dev.fox_ads.extensions

import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd

internal class AppOpenAdPaidListener(private val ad: AppOpenAd) : (OnPaidEventListener) -> Unit {
    override fun invoke(listener: OnPaidEventListener) {
        ad.setOnPaidEventListener(listener)
    }
}
