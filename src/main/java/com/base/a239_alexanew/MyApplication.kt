/*
 * Sets up process-wide state at app start, in a fixed order. It publishes the instance,
 * initializes preferences, remote config and Koin, and applies the stored night mode. It then
 * gives trackers, billing products and ad loaders to the shared AdConfig managers. Kotpref must be
 * initialized before PrefManager is read, and trackingManager must have its trackers before the
 * first-open event is sent at the end. All ad loaders share the manager's adsState, tracking and
 * adsListener, so they report through the same channels.
 */
package com.base.a239_alexanew

import alexapp.echodot.echoplus.tap.com.R
import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.base.a239_alexanew.util.PrefManager
import com.chibatching.kotpref.Kotpref
import com.chibatching.remotekonfig.RemoteKonfig
import fxc.dev.fox_ads.appOpenAd.AppOpenAdUtils
import fxc.dev.fox_ads.nativeAd.NativeAdLoader
import fxc.dev.fox_billing.model.IAPProductType
import fxc.dev.fox_tracking.inHouse.InHouseTracker
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level
import unnamed.AdConfig
import unnamed.AdjustTokenConstants
import unnamed.AdjustTracker
import unnamed.AdsConstants
import unnamed.AlexaPrefs
import unnamed.AppsFlyerTracker
import unnamed.BannerAdLoader
import unnamed.EventTracker
import unnamed.InterstitialAdLoader
import unnamed.IapProduct
import unnamed.KoinModules
import unnamed.RemoteDefaults
import unnamed.adsManager
import unnamed.billingManager
import unnamed.trackingManager

class MyApplication:Application() {
    /**
     * Not persisted, so it is false again on every new process.
     */
    var purchaseHandled: Boolean = false
    companion object{
        /**
         * Assigned first thing in onCreate, so reading it earlier throws
         * UninitializedPropertyAccessException; the private setter stops other code from replacing
         * it.
         */
        @JvmStatic
        lateinit var instance: MyApplication
            private set
    }

    override fun onCreate() {
        super.onCreate()


        instance = this
        AdConfig.appContext = this
        // PrefManager (Kotpref) needs its context before the first read below.
        Kotpref.init(this)

        // Remote values are refetched at most hourly (3600 seconds), and the lambda returns
        // RemoteDefaults as the default source.
        RemoteKonfig.initialize {
            it.fetchIntervalSeconds = 1.hours.inWholeSeconds
            // loads the RemoteDefaults object
            RemoteDefaults
        }.addOnSuccessListener {
            // Runs asynchronously after a successful fetch, possibly after the ad loaders below
            // exist; for example, timeout 5000 becomes a 5-second Duration.
            AdConfig.adsManager.timeout = RemoteDefaults.timeout.milliseconds
        }

        // A global Koin left by an earlier Application in this process (tests) is stopped first,
        // because a second startKoin would throw.
        stopKoin()
        startKoin {
            androidLogger(Level.NONE)
            androidContext(this@MyApplication)
            modules(KoinModules.appModules)
        }

        val prefManager = PrefManager
        // When the flag is false the app forces light mode rather than following the system
        // setting.
        if(prefManager.darkMode2){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // MODE_PRIVATE limits the file to this app's own user ID.
        AlexaPrefs.prefs = getSharedPreferences("alexa_demo", Context.MODE_PRIVATE)

        AdConfig.trackingManager.apply {
            // Set before AdjustTracker is built, because its constructor reads adjustToken.
            adjustToken = AdjustTokenConstants

            addTracker(AdjustTracker(this@MyApplication, adjustToken))

            addTracker(AppsFlyerTracker(this@MyApplication, getString(R.string.app_flyer_id)))

            addTracker(InHouseTracker())//internal tracker

            addTracker(EventTracker())
        }

        AdConfig.billingManager.apply {
            // Three subscriptions (week, month, year) and one one-time in-app product; the month
            // and year entries pass false and null positionally for the remaining constructor
            // parameters.
            val inAppProducts: List<IapProduct> = listOf(
                IapProduct(
                    productType = IAPProductType.Subscription,
                    productId = getString(R.string.billing_sub_week)
                ),
                IapProduct(
                    productType = IAPProductType.Subscription,
                    productId = getString(R.string.billing_sub_month),
                    false,
                    null
                ),
                IapProduct(
                    productType = IAPProductType.Subscription,
                    productId = getString(R.string.billing_sub_year),
                    false,
                    null
                ),
                IapProduct(
                    productType = IAPProductType.InApp,
                    productId = getString(R.string.billing_inapp_onetime)
                )
            )
            listenerProducts = inAppProducts
        }.apply {
            // The chained apply runs after listenerProducts is assigned, so init already sees the
            // full product list.
            init(this@MyApplication)
        }

        AdConfig.adsManager.apply {
            // Inside apply, `this` and the shared adsState, tracking and adsListener all come from
            // adsManager.
            appOpenAd = AppOpenAdUtils(
                id = AdsConstants.appOpenAdId,
                application,
                adsState,
                tracking,
                adsListener
            )

            interstitialAd = InterstitialAdLoader(
                id = AdsConstants.interstitialAdId,
                this,
                adsState,
                tracking,
                adsListener
            )

            // A second, independent interstitial loader with its own unit id.
            interstitialAd2 = InterstitialAdLoader(
                id = AdsConstants.interstitialAdId2,
                this,
                adsState,
                tracking,
                adsListener
            )

            nativeAd = NativeAdLoader(
                id = AdsConstants.nativeAdId,
                application,
                adsState,
                tracking,
                adsListener
            )

            // Unlike the other loaders, the banner takes no context argument.
            bannerAd = BannerAdLoader(AdsConstants.bannerAdId, adsState, tracking, adsListener)
        }

        // The flag is persisted only after trackEvent returns, and its result is not checked, so
        // the event is sent at most once per stored preferences.
        if (!prefManager.hadTrackFirstTimeOpen) {
            AdConfig.trackingManager.apply {
                trackEvent(eventName = "ikxcbj")
            }
            prefManager.hadTrackFirstTimeOpen = true
        }

    }
}
