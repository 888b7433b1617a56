/*
 * Fetches native ads in one batched request and appends each arriving ad to a state list. adsFlow
 * joins that list with the premium state, so consumers react when either one changes. Loads are
 * skipped for premium users or when the shared ads state isn't ready.
 */
package fxc.dev.fox_ads.nativeAd

import android.app.Application
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import fxc.dev.common.premium.PremiumManager
import fxc.dev.fox_ads.extensions.NativeAdPaidListener
import fxc.dev.fox_tracking.TrackingManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import unnamed.AdManager
import unnamed.AdsListener
import unnamed.AdsState

/** The native-ad slot: loads a few native ads for the lists; [adsFlow] is empty for premium users. */
class NativeAdLoader(
    val id: String,
    private val application: Application,
    private val adsState: AdsState,
    private val tracking: TrackingManager,
    private val adsListener: AdsListener
) {
    /**
     * Grows as each ad arrives; nothing in this class removes ads from it.
     */
    private val loadedAds = MutableStateFlow<List<NativeAd>>(emptyList())

    /** The loaded ads, or none while the user is premium. */
    val adsFlow: Flow<List<NativeAd>> =
        combine(loadedAds, PremiumManager.instance.value.state) { ads, premium -> ads.filterNativeAds(premium) }

    fun load(count: Int = MAX_ADS) {
        // Checked only when a request is made. A user who turns premium later is handled by the
        // filter in adsFlow.
        if (PremiumManager.instance.value.isPremium() || !adsState.isReady()) return
        AdLoader.Builder(application, id)
            .forNativeAd { ad ->
                NativeAdPaidListener(ad).invoke(AdManager.paidListener(tracking, FORMAT, id))
                // Appends rather than replaces, so two load calls of 3 can leave up to 6 ads in
                // the list.
                loadedAds.value = loadedAds.value + ad
            }
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    adsListener.onAdLoaded(FORMAT, id)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    adsListener.onAdFailedToLoad(FORMAT, id, error)
                }
            })
            .build()
            .loadAds(AdRequest.Builder().build(), count)
    }

    private companion object {
        const val FORMAT = "native"
        /**
         * Default batch size passed to loadAds; the SDK may return fewer ads.
         */
        const val MAX_ADS = 3
    }
}
