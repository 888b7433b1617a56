/*
 * Holds the flags shared by the ad slots and screens, a listener interface whose methods default
 * to doing nothing, and a logger that implements it. Slots report each load and show outcome with
 * a format name and an ad unit id.
 */
package unnamed

import com.google.android.gms.ads.AdError
import timber.log.Timber

/** Shared state of the ad slots: consent, SDK start and what is on screen. */
class AdsState {
    /**
     * Volatile, so a write on one thread is seen by readers on other threads without locking.
     */
    @Volatile var canRequestAds: Boolean = false
    @Volatile var isAdsInitialized: Boolean = false
    @Volatile var isInterstitialShowing: Boolean = false
    @Volatile var isSplashShowing: Boolean = false
    @Volatile var isShowingFullScreenContent: Boolean = false

    /** Ads may be requested: consent allows it and the SDK is started. */
    fun isReady(): Boolean = canRequestAds && isAdsInitialized
}

/** Told of every ad slot's load and show outcome. */
interface AdsListener {
    /**
     * The empty defaults let an implementation override only the outcomes it handles.
     */
    fun onAdLoaded(format: String, adUnitId: String) {}
    fun onAdFailedToLoad(format: String, adUnitId: String, error: AdError) {}
    fun onAdShown(format: String, adUnitId: String) {}
    fun onAdDismissed(format: String, adUnitId: String) {}
}

/** Default [AdsListener]: logs each outcome. */
object AdsEventLogger : AdsListener {
    override fun onAdLoaded(format: String, adUnitId: String) {
        Timber.tag("Ads").d("%s loaded (%s)", format, adUnitId)
    }

    override fun onAdFailedToLoad(format: String, adUnitId: String, error: AdError) {
        Timber.tag("Ads").d("%s failed to load (%s): %s", format, adUnitId, error.message)
    }

    override fun onAdShown(format: String, adUnitId: String) {
        Timber.tag("Ads").d("%s shown (%s)", format, adUnitId)
    }

    override fun onAdDismissed(format: String, adUnitId: String) {
        Timber.tag("Ads").d("%s dismissed (%s)", format, adUnitId)
    }
}
