/*
 * Keeps at most one app-open ad ready and shows it over the last started activity whenever the
 * whole process returns to the foreground. Building the slot registers it for both activity
 * callbacks and process lifecycle events, so it starts working as soon as it exists. load is
 * guarded by the premium and ready checks, the loading flag and the held ad, so only one request
 * and one ad exist at a time. showAdIfAvailable hands the ad off, sets the shared full-screen flag
 * in adsState while the ad is up, and requests the next ad after dismissal or a failed show.
 */
package fxc.dev.fox_ads.appOpenAd

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import fxc.dev.fox_ads.extensions.AppOpenAdPaidListener
import fxc.dev.fox_tracking.TrackingManager
import unnamed.AdConfig
import unnamed.AdManager
import unnamed.AdsListener
import unnamed.AdsState
import unnamed.premiumChecker

/**
 * The app-open slot: keeps one ad loaded and shows it when the app comes back to the foreground
 * (not over the splash or another full-screen ad).
 */
class AppOpenAdUtils(
    val id: String,
    private val application: Application,
    private val adsState: AdsState,
    private val tracking: TrackingManager,
    private val adsListener: AdsListener
) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * The single ready ad. It becomes null once taken for showing, which lets load fetch the next
     * one.
     */
    private var loadedAd: AppOpenAd? = null
    /**
     * True while a request is in flight, so repeated load calls don't start a second one.
     */
    private var loading = false
    /**
     * The last started activity, recorded only while no full-screen ad is up, and cleared when
     * that activity is destroyed.
     */
    private var currentActivity: Activity? = null

    /**
     * Registration happens at construction, so the slot reacts to activity starts and foreground
     * returns without any further setup call.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Loading and showing are both blocked for premium users and while the shared ads state is not
     * ready.
     */
    private fun canUse(): Boolean = !AdConfig.premiumChecker.isPremium && adsState.isReady()

    fun load() {
        // Returns early when blocked, already loading, or already holding an ad, so at most one ad
        // is ever held.
        if (!canUse() || loading || loadedAd != null) return
        loading = true
        AppOpenAd.load(application, id, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                loading = false
                // Attaches the paid listener built from tracking before the ad is stored and
                // reported as loaded.
                AppOpenAdPaidListener(ad).invoke(AdManager.paidListener(tracking, FORMAT, id))
                loadedAd = ad
                adsListener.onAdLoaded(FORMAT, id)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                loading = false
                adsListener.onAdFailedToLoad(FORMAT, id, error)
            }
        })
    }

    /** Shows the loaded ad, then runs [onDone]; with no ad it loads one for next time and runs [onDone] at once. */
    fun showAdIfAvailable(activity: Activity, onDone: () -> Unit) {
        val ad = loadedAd
        // A held ad still counts as unavailable while the splash or another full-screen ad is up.
        // load then returns early if an ad is already held, and onDone still runs, so callers
        // never wait.
        if (ad == null || !canUse() || adsState.isShowingFullScreenContent || adsState.isSplashShowing) {
            load()
            onDone()
            return
        }
        // Cleared before show, so the same ad is never shown twice.
        loadedAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // The shared flag blocks other full-screen ads and stops onActivityStarted from
                // replacing currentActivity while the ad is up.
                adsState.isShowingFullScreenContent = true
                adsListener.onAdShown(FORMAT, id)
            }

            override fun onAdDismissedFullScreenContent() {
                adsState.isShowingFullScreenContent = false
                adsListener.onAdDismissed(FORMAT, id)
                // onDone runs before the reload request, so the caller continues without waiting
                // for the next ad.
                onDone()
                load()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                adsState.isShowingFullScreenContent = false
                onDone()
                load()
            }
        })
        ad.show(activity)
    }

    /**
     * Fires when the process as a whole returns to the foreground, not on each activity start.
     * With no recorded activity, nothing is shown.
     */
    override fun onStart(owner: LifecycleOwner) {
        currentActivity?.let { showAdIfAvailable(it) {} }
    }

    override fun onActivityStarted(activity: Activity) {
        if (!adsState.isShowingFullScreenContent) currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    private companion object {
        const val FORMAT = "app_open"
    }
}
