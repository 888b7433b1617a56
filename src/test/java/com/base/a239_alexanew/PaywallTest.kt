/*
 * Runs the paywall as the home screen opens it: startMain launches MainActivity as a returning
 * user and captures the activity it starts on its own, and openPaywall launches
 * SubscriptionActivity from that same intent, for a result. Purchases are set up through
 * BillingClient's test hooks, and the premium state is read from PremiumManager. Each test
 * registers its scenarios through open, and tearDown closes them before resetting app state.
 */
package com.base.a239_alexanew

import alexapp.echodot.echoplus.tap.com.R
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingClient
import com.base.a239_alexanew.presentation.main.MainActivity
import com.base.a239_alexanew.presentation.subscription.SubscriptionActivity
import com.base.a239_alexanew.util.PrefManager
import com.google.android.material.textview.MaterialTextView
import fxc.dev.common.premium.PremiumManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Paywall, connect-device sheet and the premium state, run from the app's start. */
@RunWith(AndroidJUnit4::class)
class PaywallTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private val scenarios = mutableListOf<ActivityScenario<*>>()

    /**
     * Every scenario goes through here so that tearDown can close it.
     */
    private fun <A : Activity> open(scenario: ActivityScenario<A>) = scenario.also { scenarios += it }

    @After
    fun tearDown() {
        scenarios.forEach { it.close() }
        AppTestSupport.resetAppState()
    }

    /** Starts MainActivity as a returning user; returns it and the activity it started by itself, if any. */
    private fun startMain(): Pair<ActivityScenario<MainActivity>, Intent?> {
        // Set before the launch, so MainActivity reads it at start.
        PrefManager.hadShowIntroduction2 = true
        val main = open(ActivityScenario.launch(MainActivity::class.java))
        // One second of clock lets the home screen start the paywall before the queue is read.
        AppTestSupport.idle(1)
        // Taking the next started activity removes it from the queue; it is null when the home
        // screen started nothing.
        return main to shadowOf(app).nextStartedActivity
    }

    /** The paywall as the home screen opens it for a non-subscriber. */
    private fun openPaywall(): ActivityScenario<SubscriptionActivity> {
        val (_, started) = startMain()
        assertEquals(SubscriptionActivity::class.java.name, started?.component?.className)
        // Launched for a result so the back test can read the code it finishes with.
        val paywall = open(ActivityScenario.launchActivityForResult<SubscriptionActivity>(started!!))
        AppTestSupport.idle(1)
        return paywall
    }

    private fun rows(activity: Activity): RecyclerView =
        activity.requireViewById<RecyclerView>(R.id.rvProductItems).apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    /**
     * One flag per laid-out row, from top to bottom.
     */
    private fun checked(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).requireViewById<RadioButton>(R.id.rbProductSelected).isChecked
    }

    @Test
    fun paywallListsProductsAndContinueBuysNothing() {
        openPaywall().onActivity { activity ->
            val list = rows(activity)
            assertEquals(4, list.adapter!!.itemCount)
            // The first of the four products is selected from the start, and it is premium_week.
            assertEquals(listOf(true, false, false, false), checked(list))
            assertEquals("premium_week", activity.selectedProduct?.id)

            activity.requireViewById<View>(R.id.btnContinue).performClick()
            AppTestSupport.idle(1)
            // The stand-in store answered "not purchased": the screen stays and nothing unlocks.
            assertEquals("CancelPurchase", ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)
            // Neither the premium check nor the state flow flips.
            assertFalse(PremiumManager.instance.value.isPremium())
            assertFalse(PremiumManager.instance.value.state.value)

            activity.requireViewById<View>(R.id.tvPrivacy).performClick()
            val privacy = shadowOf(app).nextStartedActivity
            // The privacy link opens a VIEW intent carrying the URL from resources.
            assertEquals(Intent.ACTION_VIEW, privacy.action)
            assertEquals(activity.getString(R.string.privacy_policy_url), privacy.dataString)
            activity.requireViewById<View>(R.id.tvTermOfUse).performClick()
            assertEquals(activity.getString(R.string.term_of_use_url), shadowOf(app).nextStartedActivity.dataString)

            val title = activity.requireViewById<MaterialTextView>(R.id.tv_premium_title)
            // A long press on the title copies its text to the clipboard.
            assertTrue(title.performLongClick())
            val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
            assertEquals(title.text.toString(), clip!!.getItemAt(0).text.toString())
        }
    }

    @Test
    fun tappingAProductMovesTheSelectionAndBackCancels() {
        val paywall = openPaywall()
        paywall.onActivity { activity ->
            rows(activity).getChildAt(2).performClick()
            // The list diff runs off the main thread.
            repeat(20) { AppTestSupport.idle(); Thread.sleep(20) }
            // Laid out again so the rebound rows are the ones read.
            val list = rows(activity)
            // The third row is now the only one checked, and it is premium_year.
            assertEquals(listOf(false, false, true, false), checked(list))
            assertEquals("premium_year", activity.selectedProduct?.id)
            activity.requireViewById<View>(R.id.btn_back).performClick()
            AppTestSupport.idle(1)
            assertTrue(activity.isFinishing)
        }
        // The back button finishes the paywall with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, paywall.result.resultCode)
    }

    @Test
    fun upgradeBannerOpensConnectDeviceSheetWhoseNextOpensThePaywall() {
        val (main, _) = startMain()
        main.onActivity { activity ->
            val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            // The upgrade button opens the connect-device destination.
            activity.requireViewById<View>(R.id.btn_upgrade_now).performClick()
            AppTestSupport.idle(1)
            assertEquals(R.id.connectDeviceFragment, nav.currentDestination?.id)
            // The sheet is a DialogFragment in the nav host's child fragment manager, and single
            // fails unless exactly one is there.
            val sheet = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            sheet.requireView().requireViewById<View>(R.id.btnNext).performClick()
            AppTestSupport.idle(1)
            assertEquals(SubscriptionActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
            // After Next starts the paywall, navigation is back on home.
            assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        }
    }

    @Test
    fun recordedPurchaseUnlocksPremium() {
        // Recorded before MainActivity starts, so the premium state is already set when it
        // launches.
        BillingClient.recordPurchaseForTest("premium_month")
        AppTestSupport.idle(1)
        // One second of clock is enough for PremiumManager to report the recorded purchase.
        assertTrue(PremiumManager.instance.value.isPremium())
        val (main, started) = startMain()
        // A subscriber is not sent to the paywall and the commands tab drops its upgrade bar.
        assertNull(started)
        main.onActivity { activity ->
            assertEquals(View.GONE, activity.requireViewById<View>(R.id.app_bar_layout).visibility)
        }
    }
}
