/*
 * Show callback that sets the shared ad state's interstitial-showing flag to true.
 */
package com.base.a239_alexanew.presentation.base

import unnamed.AdConfig
import unnamed.AdManager

class ShowBackwardAdFlagTrue : () -> Unit {
    override fun invoke() {
        AdManager
            .getInstance(AdConfig.appContext)
            .adState.isInterstitialShowing = true
    }
}
