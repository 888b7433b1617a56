/*
 * Base view model that exposes premium-purchase state and the native-ad flow. Each is built
 * lazily, from app-context singletons, on first access.
 */
package com.base.a239_alexanew.presentation.base

import unnamed.AdConfig
import unnamed.AdManager
import unnamed.PremiumChecker
import unnamed.PremiumStateFlow
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

    val hasPurchased by lazy {
        val premiumChecker = PremiumChecker.getInstance(AdConfig.appContext)
        PremiumStateFlow(premiumChecker.state)
    }


    val nativeAdsFlow by lazy { AdManager.getInstance(AdConfig.appContext).nativeAdUtils.adsFlow }


}
