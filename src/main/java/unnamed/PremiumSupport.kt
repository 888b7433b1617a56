/*
 * Every manager accessor here reads PremiumManager.instance.value, so all callers share one
 * object. Besides them, a reinstall prompt sends the user to the store listing, PremiumStateFlow
 * exposes a premium StateFlow without its mutable side, and LoadAdCollector, collecting a screen's
 * state flow, preloads the next interstitial each time that state becomes true.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import fxc.dev.common.premium.PremiumManager
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** Companion of [PremiumManager]: reaches the one manager. */
class PremiumManagerCompanion(@Suppress("UNUSED_PARAMETER") marker: Int) {
    fun getInstance(): PremiumManager = PremiumManager.instance.value
}

/** Entry points around the premium state. */
object PremiumChecker {
    @JvmStatic
    fun getInstance(context: Context): PremiumManager = PremiumManager.instance.value

    /** Shows the reinstall [message] and opens the app's store listing so the user can reinstall. */
    @JvmStatic
    fun showReinstallWarning(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        val pkg = activity.packageName
        try {
            // The store app's URI is tried first; with no app to handle it, the web listing opens
            // instead, and if that start fails too its ActivityNotFoundException reaches the
            // caller.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg"))
            )
        }
    }
}

/** Read-only view of a premium state flow. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class PremiumStateFlow(flow: StateFlow<Boolean>) : StateFlow<Boolean> by flow

/**
 * Collector of a screen's ad state: each time the state says ads are ready (true), the
 * interstitial slot [slot] (1 = forward, 2 = back navigation) preloads its next ad.
 */
class LoadAdCollector(private val activity: Activity, private val slot: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only the Boolean true passes: false, null and any other value are ignored, as is every
        // emission once the activity is finishing.
        if (value != true || activity.isFinishing) return
        val manager = AdConfig.adsManager
        // Slot 2 loads the back-navigation ad; every other slot, 1 included, loads the forward
        // one.
        if (slot == 2) manager.backwardInterstitialAdUtils.load() else manager.interstitialAd.load()
    }
}
