/*
 * Wraps an AdView as a function that attaches whatever OnPaidEventListener it receives to that
 * banner.
 */
package fxc.dev.fox_ads.extensions

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener

internal class AdViewPaidListener(private val ad : AdView) : (OnPaidEventListener) -> Unit {
    override fun invoke(listener: OnPaidEventListener) {
        ad.setOnPaidEventListener(listener)
    }
}
