/*
 * Supplies the ad unit id of each slot from string resources, plus a constant attribution event
 * token.
 */
package unnamed

import alexapp.echodot.echoplus.tap.com.R

/** Ad unit ids of the ad slots (values in res/values/ads.xml). */
object AdsConstants {
    /**
     * Each getter reads its string resource on every access through AdConfig.appContext. Nothing
     * is cached, so a changed app context is picked up.
     */
    val appOpenAdId: String get() = AdConfig.appContext.getString(R.string.ads_app_open_id)
    val interstitialAdId: String get() = AdConfig.appContext.getString(R.string.ads_interstitial_id)
    val interstitialAdId2: String get() = AdConfig.appContext.getString(R.string.ads_interstitial_backward_id)
    val nativeAdId: String get() = AdConfig.appContext.getString(R.string.ads_native_id)
    val bannerAdId: String get() = AdConfig.appContext.getString(R.string.ads_banner_id)
}

/** Adjust event tokens. */
object AdjustTokenConstants {
    /** First open of the app after install. */
    const val FIRST_OPEN = "ikxcbj"
}
