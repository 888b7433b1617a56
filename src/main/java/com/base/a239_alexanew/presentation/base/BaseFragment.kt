/*
 * Fragment base that inflates a subclass's view binding in onCreateView, ties it to the view
 * lifecycle through a binding holder, and calls initViews once the view exists. It also keeps the
 * attached context, shows one loading dialog, lays out adaptive banner and medium-rectangle ads,
 * adds a back callback once, and can run an interstitial before a follow-up action. The ad code
 * reads the shared AdManager instance built from the app context. The interstitial path sets that
 * instance's showing flag while the ad is up.
 */
package com.base.a239_alexanew.presentation.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.base.a239_alexanew.presentation.subscription.SubscriptionActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import unnamed.AdConfig
import unnamed.AdManager
import unnamed.BannerAdListener
import androidx.viewbinding.ViewBinding
import unnamed.LoadingDialog
import unnamed.RemoteConfig

/**
 * Base [Fragment] whose subclasses supply their view binding through [inflateBinding]
 * and set up their views in [initViews].
 */
abstract class BaseFragment<ViewBindingType : ViewBinding> : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private var context: Context? = null

    private val bindingHolder = ViewBindingHolderImpl<ViewBindingType>()

    /**
     * Created on first use and then reused, so showLoading and hideLoading always act on the same
     * dialog instance.
     */
    private val loadingDialog by lazy { LoadingDialog() }

    /**
     * Each read goes through bindWithCallback with no callback, so it returns whatever the binding
     * holder currently holds.
     */
    val binding: ViewBindingType
        @Suppress("UNCHECKED_CAST")
        get() = bindWithCallback(null) as ViewBindingType

    /**
     * Throws IllegalArgumentException before onAttach or after onDetach, when the stored context
     * is null.
     */
    fun requireAttachedContext(): Context =
        requireNotNull(context)

    abstract fun inflateBinding(inflater: LayoutInflater): ViewBindingType

    abstract fun initViews()

    fun showLoading() {
        // The isAdded check keeps a second call from showing the dialog again while it is already
        // added.
        if (!loadingDialog.isAdded) {
            loadingDialog.show(childFragmentManager, "LoadingDialog")
        }
    }

    fun hideLoading() {
        // Dismisses only when the dialog is added, so calling this with nothing shown does
        // nothing.
        if (loadingDialog.isAdded) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Does nothing when there is no activity. Otherwise it puts a fresh AdView in the container
     * and sizes it as an anchored adaptive banner for the container's width. It requests an ad
     * only when the loader's load condition is enabled; if the condition is off, the unloaded view
     * still stays in the container.
     */
    fun loadBannerAd(frameLayout: FrameLayout) {
        activity?.let { activity ->

            val bannerLoader =
                AdManager.getInstance(AdConfig.appContext).bannerLoader
            // Create a new ad view.
            val adView = AdView(activity)

            adView.adUnitId = bannerLoader.adUnitId

            // Clears any earlier ad view so that repeated calls leave only one view in the
            // container.
            frameLayout.removeAllViews()

            // Replace ad container with new ad view.
            frameLayout.addView(adView)

            // Calculate the adaptive ad size.
            val adSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = activity.windowManager.currentWindowMetrics
                val bounds = windowMetrics.bounds
                var adWidthPixels = frameLayout.width.toFloat()
                // The container reports width 0 before it is laid out, so the window width is used
                // instead.
                if (adWidthPixels == 0f) {
                    adWidthPixels = bounds.width().toFloat()
                }
                val density = activity.resources.displayMetrics.density
                // Converts pixels to dp and truncates: a 1080 px container at density 2.75 gives
                // 392 dp.
                val adWidth = (adWidthPixels / density).toInt()
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
            } else {
                // Older releases take the same width rule from the default display's metrics,
                // because currentWindowMetrics needs API 30.
                val display = activity.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                val density = outMetrics.density
                var adWidthPixels = frameLayout.width.toFloat()
                if (adWidthPixels == 0f) {
                    adWidthPixels = outMetrics.widthPixels.toFloat()
                }
                val adWidth = (adWidthPixels / density).toInt()
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
            }

            adView.setAdSize(adSize)

            val adRequest = AdRequest.Builder().build()

            if (bannerLoader.loadCondition.isEnabled()) {
                // The listener is attached before loadAd, so it is in place for the load's events.
                adView.adListener = BannerAdListener(null, adView, bannerLoader, null)
                // Start loading the ad.
                adView.loadAd(adRequest)
            }
        }
    }

    /**
     * Passes the container, a fixed medium-rectangle size and the activity to the banner loader;
     * does nothing without an activity.
     */
    fun loadRectangleAd(bottomBannerAdContainer: FrameLayout) {
        activity?.let { activity ->
            val bannerLoader =
                AdManager.getInstance(AdConfig.appContext).bannerLoader
            val adSize = AdSize.MEDIUM_RECTANGLE
            bannerLoader.loadInto(bottomBannerAdContainer, adSize, activity)
        }
    }

    fun bindWithCallback(callback: ((ViewBindingType) -> Unit)?): ViewBindingType {
        // The unchecked casts convert the holder's ViewBinding-typed callback and result to this
        // fragment's binding type.
        @Suppress("UNCHECKED_CAST")
        return bindingHolder.withBinding(callback as ((ViewBinding) -> Unit)?) as ViewBindingType
    }

    /** Java form of [bindWithCallback]: a null callback just returns the binding. */
    fun requireBinding(callback: ((ViewBindingType) -> Unit)?): ViewBindingType = bindWithCallback(callback)

    /**
     * Never reset, so after the first add, later calls on the same fragment instance are ignored,
     * even once the view is recreated.
     */
    private var backCallbackAdded = false

    /**
     * Adds a screen's back callback with this fragment as owner, on the first call only: the
     * dispatcher then takes it out on each stop and puts it back on each start, until destroy.
     */
    fun addBackCallbackOnce(callback: OnBackPressedCallback) {
        if (backCallbackAdded) return
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        backCallbackAdded = true
    }

    fun openSubscription() {
        val intent = Intent(requireAttachedContext(), SubscriptionActivity::class.java)
        startActivity(intent)
    }

    fun showInterstitialThen(callback: () -> Unit) {
        // The callback runs at once when the host is not a BaseActivity or remote config turns
        // interstitials off. Otherwise it runs from the ad's dismiss callback, after the showing
        // flag is cleared.
        when (val activity = activity) {
            is BaseActivity<*> -> {
                if (RemoteConfig.showInterstitialAds) {
                    AdManager.getInstance(AdConfig.appContext).interstitialAdUtils.show(
                        activity = activity,
                        onShowCallback = { AdManager.getInstance(AdConfig.appContext).adState.isInterstitialShowing = true },
                        onDismissCallback = {
                            AdManager.getInstance(AdConfig.appContext).adState.isInterstitialShowing = false
                            callback.invoke()
                        },
                    )
                } else {
                    callback.invoke()
                }
            }

            else -> callback.invoke()
        }
    }

    /**
     * Inflates the binding and ties it to the view lifecycle.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated first, then bound to the view lifecycle, with the class's simple
        // name as a tag.
        val viewBinding = inflateBinding(inflater)
        val lc = viewLifecycleOwner.lifecycle
        val tag = this::class.simpleName
        return bindingHolder.bind(viewBinding, lc, tag)
    }

    /**
     * Final, so subclasses cannot skip storing the context.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onDetach() {
        // Cleared so that requireAttachedContext fails after detach instead of returning a stale
        // context.
        context = null
        super.onDetach()
    }

    /**
     * Final, so initViews runs after super, once onCreateView has bound the view, and subclasses
     * cannot bypass it.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

}
