package com.base.a239_alexanew.presentation.base

import androidx.activity.OnBackPressedCallback as BackPressHandler

class BackPressedCallback(private val activity: BaseActivity<*>) :
    (BackPressHandler) -> Unit {
    /**
     * The handler is ignored; the activity finishes only after the interstitial flow ends.
     */
    override fun invoke(handler: BackPressHandler) {
        activity.showBackwardInterstitialAdThen {
            activity.finish()
        }
    }
}
