/*
 * Robolectric tests that launch the app's real activities and check ad placements, consent,
 * subscriber behaviour and tracker wiring. A Timber tree planted before each test collects
 * messages tagged Ads, and the assertions look for load-failure messages there as proof that a
 * slot made a request. Every launched scenario is recorded so tearDown can close it. tearDown then
 * removes the tree, the tracking base-URL property, the local tracking server and the app state,
 * so no test leaks into the next.
 */
package com.base.a239_alexanew

import alexapp.echodot.echoplus.tap.com.R
import android.app.Activity
import android.app.Application
import android.view.View
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.base.a239_alexanew.presentation.commandDetail.CommandItemsWithAds
import com.domain.models.CommandItem
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.runBlocking
import unnamed.AdItem
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingClient
import com.base.a239_alexanew.presentation.language.LanguageActivity
import com.base.a239_alexanew.presentation.main.MainActivity
import com.base.a239_alexanew.presentation.splash.SplashActivity
import com.base.a239_alexanew.util.PrefManager
import fxc.dev.fox_tracking.inHouse.InHouseTracker
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import servers.InHouseTrackingServer
import timber.log.Timber
import unnamed.AdConfig
import unnamed.AdjustTracker
import unnamed.AppsFlyerTracker
import unnamed.EventTracker
import unnamed.adsManager
import unnamed.trackingManager

/** Ad placements and consent, and tracking, run from the app's start. */
@RunWith(AndroidJUnit4::class)
class AdsTrackingTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** What the app's ad slots report (their "Ads" log). */
    private val adLog = CopyOnWriteArrayList<String>()
    private val tree = object : Timber.Tree() {
        // Only messages tagged Ads are kept; all other logging is ignored.
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (tag == "Ads") adLog.add(message)
        }
    }

    private val scenarios = mutableListOf<ActivityScenario<*>>()

    /**
     * Records the scenario for tearDown; every launch in these tests goes through here.
     */
    private fun <A : Activity> open(scenario: ActivityScenario<A>) = scenario.also { scenarios += it }

    @Before
    fun plant() = Timber.plant(tree)

    @After
    fun tearDown() {
        scenarios.forEach { it.close() }
        Timber.uproot(tree)
        // Cleared so a base URL set by one test does not point the next test at a server that has
        // been stopped.
        System.clearProperty("inhouse.tracking.baseUrl")
        InHouseTrackingServer.stop()
        AppTestSupport.resetAppState()
    }

    /** Splash (consent, ads start) for a returning user, then the MainActivity it opens. */
    private fun startFromSplash(): ActivityScenario<Activity> {
        // Marks the intro as already seen, so the splash moves on to MainActivity instead of the
        // language screen.
        PrefManager.hadShowIntroduction2 = true
        open(ActivityScenario.launch(SplashActivity::class.java))
        // Several idle rounds let the splash's queued work run until it starts the next activity.
        repeat(5) { AppTestSupport.idle(1) }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // Robolectric records the started intent but does not launch it, so the test launches it
        // from the recorded intent.
        val main = open(ActivityScenario.launch<Activity>(next))
        AppTestSupport.idle(1)
        // Cleared so later reads of nextStartedActivity see only new starts.
        shadowOf(app).clearNextStartedActivities()
        return main
    }

    private fun nav(activity: Activity): NavController =
        ((activity as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    @Test
    fun splashGathersConsentStartsAdsAndGoesOn() {
        open(ActivityScenario.launch(SplashActivity::class.java))
        AppTestSupport.idle(1)
        // Read after a single idle round, while the splash is still showing.
        val state = AdConfig.adsManager.adsState
        assertTrue(state.canRequestAds)
        assertTrue(state.isAdsInitialized)
        assertTrue(state.isSplashShowing)
        // The full-screen and native slots are preloaded; the stand-in fills none, and the splash goes on.
        assertTrue(adLog.toString(), adLog.any { it.startsWith("interstitial failed to load") })
        assertTrue(adLog.toString(), adLog.any { it.startsWith("native failed to load") })
        repeat(5) { AppTestSupport.idle(1) }
        // Without the intro flag, a fresh install goes on to the language screen.
        assertEquals(LanguageActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun interstitialBeforeNavigationAndBannersDoNotBlock() {
        startFromSplash().onActivity { activity ->
            adLog.clear()
            // Opens the voice dialog; tapping recordVoice in it asks for the interstitial before
            // navigating.
            activity.requireViewById<View>(R.id.btnVoiceAssistant).performClick()
            AppTestSupport.idle(1)
            ShadowDialog.getLatestDialog().requireViewById<View>(R.id.recordVoice).performClick()
            AppTestSupport.idle(1)
            // The interstitial was asked for, found no fill, and the navigation went on.
            assertTrue(adLog.toString(), adLog.any { it.startsWith("interstitial failed to load") })
            // The failed load leaves no interstitial on screen, so navigation was not held back.
            assertFalse(AdConfig.adsManager.adsState.isInterstitialShowing)
            assertEquals(R.id.translateFragment, nav(activity).currentDestination?.id)
            assertTrue(adLog.toString(), adLog.any { it.startsWith("banner failed to load") })

            // Cleared so the banner assertion below concerns the settings screen alone.
            adLog.clear()
            nav(activity).popBackStack()
            AppTestSupport.idle(1)
            activity.requireViewById<View>(R.id.btnSetting).performClick()
            AppTestSupport.idle(1)
            assertEquals(R.id.settingFragment, nav(activity).currentDestination?.id)
            // The container stays visible even though its banner did not fill.
            assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.ad_view_container).visibility)
            assertTrue(adLog.toString(), adLog.any { it.startsWith("banner failed to load") })
        }
    }

    private fun waitUntil(check: () -> Boolean) {
        // A ten-second wall-clock limit. The final assertTrue fails the test if the condition
        // never held.
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            AppTestSupport.idle()
            Thread.sleep(50)
        }
        assertTrue(check())
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out. The fixed 1080x4000
     * bounds leave room for the first rows, so getChildAt can find them.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    @Test
    fun commandListShowsItsCommandsWithItsAdSlots() {
        startFromSplash().onActivity { activity ->
            val categories = activity.requireViewById<RecyclerView>(R.id.rv_commands)
            waitUntil { categories.adapter!!.itemCount > 0 }
            // The favourites category is empty on a fresh install: no ad slot is shown under it.
            categories.laidOut().getChildAt(0).performClick()
            AppTestSupport.idle(1)
            assertEquals(R.id.commandDetailFragment, nav(activity).currentDestination?.id)
            // An empty category hides the ad container entirely.
            assertEquals(View.GONE, activity.requireViewById<View>(R.id.ad_view_container).visibility)
            nav(activity).popBackStack()
            AppTestSupport.idle(1)
            adLog.clear()
            activity.requireViewById<RecyclerView>(R.id.rv_commands).laidOut().getChildAt(1).performClick()
            AppTestSupport.idle(1)
            val rows = activity.requireViewById<RecyclerView>(R.id.rv_command)
            // No native ad filled: the list holds just the commands, and the rectangle slot stays shown.
            waitUntil { rows.adapter!!.itemCount > 0 }
            assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.ad_view_container).visibility)
            assertTrue(adLog.toString(), adLog.any { it.startsWith("banner failed to load") })
        }
    }

    @Test
    fun nativeAdsAreSpreadThroughTheCommandList() = runBlocking {
        val ads = List(2) { object : NativeAd() {
            override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
            override fun destroy() {}
        } }
        val rows = CommandItemsWithAds.combine(List(10) { CommandItem("c$it") }, ads)
        // Ten commands and two ads give 13 rows. Ads sit at indices 2, 6 and 10, that is after the
        // first two commands and then after every three, and the two ads are reused in turn.
        assertEquals(13, rows.size)
        assertEquals(listOf(2, 6, 10), rows.indices.filter { rows[it] is AdItem })
        assertEquals(listOf(ads[0], ads[1], ads[0]), rows.filterIsInstance<AdItem>().map { it.nativeAd })
        // A single command gets its ad after it; without ads the commands stay as they are.
        assertTrue(CommandItemsWithAds.combine(listOf(CommandItem("one")), ads)[1] is AdItem)
        // With no ads, the three commands come back unchanged.
        assertEquals(3, CommandItemsWithAds.combine(List(3) { CommandItem("c$it") }, emptyList()).size)
    }

    @Test
    fun subscriberGetsNoAdRequests() {
        // Records an owned purchase before launch, so the app starts as a subscriber.
        BillingClient.recordPurchaseForTest("premium_lifetime")
        startFromSplash().onActivity { activity ->
            activity.requireViewById<View>(R.id.btnSetting).performClick()
            AppTestSupport.idle(1)
            assertEquals(View.GONE, activity.requireViewById<View>(R.id.ad_view_container).visibility)
        }
        // Nothing was logged under Ads, so no slot made a request.
        assertTrue(adLog.toString(), adLog.isEmpty())
    }

    @Test
    fun firstOpenEventReachesTheTrackersOncePerInstall() {
        val tracking = AdConfig.trackingManager
        // Compared as a set of classes, so registration order does not matter.
        assertEquals(
            setOf(AdjustTracker::class.java, AppsFlyerTracker::class.java, InHouseTracker::class.java, EventTracker::class.java),
            tracking.registeredTrackers.map { it.javaClass }.toSet()
        )
        val events = tracking.registeredTrackers.filterIsInstance<EventTracker>().single()
        // App start has already sent the first-open event exactly once.
        assertEquals(1, events.events.count { it.name == "ikxcbj" })
        // The next start of the same install sends it no more.
        (app as MyApplication).onCreate()
        assertEquals(1, events.events.count { it.name == "ikxcbj" })
    }

    @Test
    fun purchaseReachesTheInHouseTracker() {
        // The local server's URL is set before the purchase, so the in-house tracker posts to that
        // server.
        System.setProperty("inhouse.tracking.baseUrl", InHouseTrackingServer.start())
        BillingClient.recordPurchaseForTest("premium_year")
        waitUntil { InHouseTrackingServer.receivedBodies().isNotEmpty() }
        // single() also checks that exactly one body was sent.
        val body = InHouseTrackingServer.receivedBodies().single()
        assertTrue(body, body.contains("\"appId\":\"${app.packageName}\""))
        assertTrue(body, body.contains("\"productId\":\"premium_year\""))
    }
}
