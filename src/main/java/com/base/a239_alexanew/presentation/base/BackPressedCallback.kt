/*
 * Back-press handler that shows the activity's backward interstitial ad, then finishes the
 * activity from that ad callback.
 */
package com.base.a239_alexanew.presentation.base

import androidx.activity.OnBackPressedCallback

class BackPressedCallback(private val activity: BaseActivity<*>) :
    (OnBackPressedCallback) -> Unit {
    override fun invoke(handler: OnBackPressedCallback) {
        activity.showBackwardInterstitialAdThen {
            activity.finish()
        }
    }
}
