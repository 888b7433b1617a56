/*
 * Dismiss callback that clears the shared ad state's interstitial-showing flag, then runs the
 * wrapped callback.
 */
package com.base.a239_alexanew.presentation.base

import unnamed.AdConfig
import unnamed.AdManager

class ShowBackwardAdFlagFalse(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        AdManager
            .getInstance(AdConfig.appContext)
            .adState.isInterstitialShowing = false
        callback()
    }
}
