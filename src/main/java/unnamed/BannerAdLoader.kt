/*
 * Creates banner AdViews and loads them into a caller's container, gated by a premium and
 * ad-readiness check evaluated at each load. Each banner gets a revenue listener that feeds
 * tracking, and a BannerAdListener that reports outcomes to the AdsListener and removes a banner
 * that failed to fill.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import fxc.dev.fox_ads.extensions.AdViewPaidListener
import fxc.dev.fox_tracking.TrackingManager

/** Whether a slot may request an ad now. */
fun interface LoadCondition {
    fun isEnabled(): Boolean
}

/** Banner slots: puts an AdView of the asked size into a container and loads it. */
class BannerAdLoader(
    val adUnitId: String,
    private val adsState: AdsState,
    val tracking: TrackingManager,
    val adsListener: AdsListener
) {
    /** Not premium, and consent and SDK allow requests. */
    val loadCondition = LoadCondition { !AdConfig.premiumChecker.isPremium && adsState.isReady() }

    fun loadInto(container: FrameLayout, adSize: AdSize, context: Context) {
        load(container, adSize, context, adUnitId)
    }

    fun load(container: FrameLayout, adSize: AdSize, context: Context, adUnitId: String = this.adUnitId) {
        // Cleared first, so a reload replaces the old banner and a disallowed load leaves the
        // container empty.
        container.removeAllViews()
        // The condition is checked on every call, so a user who becomes premium or loses consent
        // gets no new banner.
        if (!loadCondition.isEnabled()) return
        val adView = AdView(context)
        adView.adUnitId = adUnitId
        adView.setAdSize(adSize)
        container.addView(adView)
        // Attaches the revenue reporter before loading, so a paid event of this banner reaches
        // tracking.
        AdViewPaidListener(adView).invoke(AdManager.paidListener(tracking, FORMAT, adUnitId))
        // This loader passes no onLoaded action.
        adView.adListener = BannerAdListener(container, adView, this, null)
        adView.loadAd(AdRequest.Builder().build())
    }

    companion object {
        const val FORMAT = "banner"

        /** [load] for Java callers; [mask] (the defaulted-argument bits) is not needed here. */
        @JvmStatic
        fun showWithDefaults(loader: BannerAdLoader, container: FrameLayout, adSize: AdSize, context: Context, adUnitId: String, mask: Int) {
            loader.load(container, adSize, context, adUnitId)
        }
    }
}

/**
 * Listener of one banner: reports the outcome; an unfilled banner is taken out of its container
 * ([container], or the view's parent when null) so no empty box stays; [onLoaded] runs on fill.
 */
class BannerAdListener(
    private val container: ViewGroup?,
    private val adView: AdView,
    private val loader: BannerAdLoader,
    private val onLoaded: (() -> Unit)?
) : AdListener() {
    override fun onAdLoaded() {
        loader.adsListener.onAdLoaded(BannerAdLoader.FORMAT, adView.adUnitId.orEmpty())
        onLoaded?.invoke()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        loader.adsListener.onAdFailedToLoad(BannerAdLoader.FORMAT, adView.adUnitId.orEmpty(), error)
        (container ?: adView.parent as? ViewGroup)?.removeView(adView)
        adView.destroy()
    }
}
