/*
 * Builds the ads facade that the slots share. AdsState carries consent and SDK readiness,
 * ConsentManager reads the consent status, and the slot loaders are assigned from outside before
 * initializeAds preloads them. initializeAds records whether ads may be requested and starts the
 * Mobile Ads SDK; on completion it marks the state initialized and loads each full-screen and
 * native slot that has been assigned. paidListener turns each paid event into an "ad_revenue"
 * tracking event.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import fxc.dev.fox_ads.appOpenAd.AppOpenAdUtils
import fxc.dev.fox_ads.nativeAd.NativeAdLoader
import fxc.dev.fox_tracking.TrackingManager
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** Consent state of the user (UMP). */
class ConsentManager(context: Context, private val adsState: AdsState) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /**
     * Also copies the answer into AdsState, so every call refreshes the shared flag.
     */
    fun canRequestAds(): Boolean = consentInformation.canRequestAds().also { adsState.canRequestAds = it }
}

/** The ads facade: the ad slots built in MyApplication, their shared state, consent and SDK start. */
class AdManager(val application: Application) {
    val adsState = AdsState()

    val tracking: TrackingManager get() = AdConfig.trackingManager

    val adsListener: AdsListener = AdsEventLogger

    /** How long a slot waits for an ad being loaded before going on without it. */
    var timeout: Duration = RemoteDefaults.timeout.milliseconds

    /**
     * These are assigned from outside after construction. Reading one before it is assigned throws
     * UninitializedPropertyAccessException, which is why initializeAds checks isInitialized.
     */
    lateinit var appOpenAd: AppOpenAdUtils
    lateinit var interstitialAd: InterstitialAdLoader
    lateinit var backwardInterstitialAdUtils: InterstitialAdLoader
    lateinit var nativeAd: NativeAdLoader
    lateinit var bannerAd: BannerAdLoader

    /** The back-navigation interstitial slot. */
    var interstitialAd2: InterstitialAdLoader
        get() = backwardInterstitialAdUtils
        set(value) {
            backwardInterstitialAdUtils = value
        }

    val interstitialAdUtils: InterstitialAdLoader get() = interstitialAd
    val nativeAdUtils: NativeAdLoader get() = nativeAd
    val bannerLoader: BannerAdLoader get() = bannerAd
    fun bannerLoader(): BannerAdLoader = bannerAd

    val adState: AdsState get() = adsState
    fun appState(): AdsState = adsState
    fun session(): AdsState = adsState

    /**
     * Lazy, so consent information is fetched only when first needed.
     */
    val consentManager: ConsentManager by lazy { ConsentManager(application, adsState) }

    private var initializeStarted = false

    /** Starts the ads SDK once (later calls do nothing), then preloads the full-screen and native slots. */
    fun initializeAds() {
        // The flag is set before the SDK call, so a second call during startup also returns at
        // once.
        if (initializeStarted) return
        initializeStarted = true
        adsState.canRequestAds = consentManager.canRequestAds()
        // The lambda runs when the SDK finishes initializing, and slots assigned after that point
        // are not loaded here. The banner is not preloaded, because its loader needs a container
        // at load time.
        MobileAds.initialize(application) {
            adsState.isAdsInitialized = true
            if (::appOpenAd.isInitialized) appOpenAd.load()
            if (::interstitialAd.isInitialized) interstitialAd.load()
            if (::backwardInterstitialAdUtils.isInitialized) backwardInterstitialAdUtils.load()
            if (::nativeAd.isInitialized) nativeAd.load()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): AdManager = AdConfig.adsManager

        @JvmStatic
        fun from(config: AdConfig): AdManager = config.adsManager

        @JvmStatic
        fun adSession(config: AdConfig): AdManager = config.adsManager

        /** Reports the revenue of a shown ad to the trackers. */
        fun paidListener(tracking: TrackingManager, format: String, adUnitId: String) =
            OnPaidEventListener { value: AdValue ->
                tracking.trackEvent(
                    "ad_revenue",
                    mapOf(
                        "format" to format,
                        "ad_unit" to adUnitId,
                        "value_micros" to value.valueMicros,
                        "currency" to value.currencyCode
                    )
                )
            }
    }
}
