/*
 * Loads and shows one interstitial ad unit, holding at most one ready ad. load fetches an ad
 * unless ads are off, a load is already running or an ad is ready. show either plays the ready ad
 * or parks its continuation in waiting, starts a load and arms a timeout. deliver hands whichever
 * comes first, the load result or the timeout, to that continuation. showAd reloads after the ad
 * closes, so the next show usually finds an ad ready.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import fxc.dev.fox_ads.extensions.InterstitialAdPaidListener
import fxc.dev.fox_tracking.TrackingManager

/** The back-navigation interstitial is the same kind of slot. */
typealias BackwardInterstitialAdUtils = InterstitialAdLoader

/**
 * One interstitial slot. [show] shows the loaded ad, or waits up to the manager's timeout for one
 * being loaded; with no ad (premium user, no consent, no fill) the flow goes on at once.
 */
class InterstitialAdLoader(
    val id: String,
    private val adsManager: AdManager,
    private val adsState: AdsState,
    private val tracking: TrackingManager,
    private val adsListener: AdsListener
) {
    /**
     * This is cleared in showAd before showing, so one ad object is never shown twice.
     */
    private var loadedAd: InterstitialAd? = null
    /**
     * Stops a second load from starting while one is in flight. Both load callbacks reset it.
     */
    private var loading = false
    /**
     * The continuation of a show call that found no ready ad. deliver runs it at most once.
     */
    private var waiting: ((InterstitialAd?) -> Unit)? = null
    /**
     * Posts the show timeout on the main thread and lets deliver cancel it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Ads are used only for non-premium users, and only once the shared ads state reports ready.
     */
    private fun canUse(): Boolean = !AdConfig.premiumChecker.isPremium && adsState.isReady()

    fun load() {
        if (!canUse() || loading || loadedAd != null) return
        loading = true
        InterstitialAd.load(adsManager.application, id, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                loading = false
                // Connects paid-event reporting for this ad unit to tracking before the ad can be
                // shown.
                InterstitialAdPaidListener(ad).invoke(AdManager.paidListener(tracking, FORMAT, id))
                loadedAd = ad
                adsListener.onAdLoaded(FORMAT, id)
                // A show that is waiting for this load gets the ad now. Otherwise the ad stays in
                // loadedAd for the next show.
                deliver(ad)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                loading = false
                adsListener.onAdFailedToLoad(FORMAT, id, error)
                // A waiting show gets null and goes on without an ad.
                deliver(null)
            }
        })
    }

    private fun deliver(ad: InterstitialAd?) {
        val next = waiting ?: return
        // Clearing waiting first makes deliver do nothing for whichever of the load result and the
        // timeout arrives second.
        waiting = null
        // Removes the pending timeout. The null token removes every callback posted on this
        // handler.
        handler.removeCallbacksAndMessages(null)
        next(ad)
    }

    fun show(activity: Activity, onShowCallback: () -> Unit, onDismissCallback: () -> Unit) {
        // This branch is taken while another full-screen ad is on screen, so two ads never
        // overlap. The caller's flow continues through onDismissCallback.
        if (!canUse() || adsState.isShowingFullScreenContent) {
            onDismissCallback()
            return
        }
        val ad = loadedAd
        if (ad != null) {
            showAd(ad, activity, onShowCallback, onDismissCallback)
            return
        }
        // The late ad is shown only if the activity is not finishing. Otherwise, or when the ad is
        // null, the caller continues without an ad.
        waiting = { loaded ->
            if (loaded != null && !activity.isFinishing) showAd(loaded, activity, onShowCallback, onDismissCallback)
            else onDismissCallback()
        }
        // For example, with a 3-second timeout and a 5-second load, deliver(null) fires at 3 s and
        // the caller continues. The later ad is kept in loadedAd.
        handler.postDelayed({ deliver(null) }, adsManager.timeout.inWholeMilliseconds)
        // If a load is already running, this call returns at once, and that load's callback serves
        // the waiting show.
        load()
    }

    private fun showAd(ad: InterstitialAd, activity: Activity, onShow: () -> Unit, onDismiss: () -> Unit) {
        loadedAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // Shared through adsState, so other slots can see that a full-screen ad is up.
                adsState.isShowingFullScreenContent = true
                adsListener.onAdShown(FORMAT, id)
                onShow()
            }

            override fun onAdDismissedFullScreenContent() {
                adsState.isShowingFullScreenContent = false
                adsListener.onAdDismissed(FORMAT, id)
                onDismiss()
                // Preloads an ad for the following show.
                load()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                // A failed show ends like a dismissal: the flag is reset, the caller continues and
                // a new ad is loaded.
                adsState.isShowingFullScreenContent = false
                onDismiss()
                load()
            }
        })
        ad.show(activity)
    }

    private companion object {
        /**
         * The format label passed to the listener and to paid-event tracking.
         */
        const val FORMAT = "interstitial"
    }
}
