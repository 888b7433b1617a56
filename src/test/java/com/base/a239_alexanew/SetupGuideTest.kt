/*
 * Robolectric tests for home's setup tab, where a guide opens from a device button or a list row
 * and shows its title and steps. A non-subscriber sees the steps cut to 20 words with a "Show
 * more" link, and both Start and that link start the subscription screen. A subscriber sees the
 * full text, and Start moves to the command category matching the guide's type. Helpers open the
 * tab, tap a view and then settle the looper and wait until the detail text is filled or the
 * screen has moved on.
 */
package com.base.a239_alexanew

import alexapp.echodot.echoplus.tap.com.R
import android.app.Application
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingClient
import com.base.a239_alexanew.AppTestSupport.nav
import com.base.a239_alexanew.AppTestSupport.settle
import com.base.a239_alexanew.AppTestSupport.waitFor
import com.base.a239_alexanew.presentation.main.MainActivity
import com.base.a239_alexanew.presentation.subscription.SubscriptionActivity
import com.base.a239_alexanew.util.PrefManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The setup tab of home, a setup guide's steps and its Start button. */
@RunWith(AndroidJUnit4::class)
class SetupGuideTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun tearDown() {
        // Null when a test failed before launching, so there is nothing to close.
        scenario?.close()
        AppTestSupport.resetAppState()
    }

    /** Opens home as a returning user and switches to the setup tab with its own button. */
    private fun openSetupTab(): MainActivity {
        PrefManager.hadShowIntroduction2 = true
        scenario = ActivityScenario.launch(MainActivity::class.java)
        settle()
        // Drops activities started during launch, so `startedActivity` later sees only those a tap
        // caused.
        shadowOf(app).clearNextStartedActivities()
        lateinit var main: MainActivity
        scenario!!.onActivity { main = it }
        main.requireViewById<View>(R.id.btnSetup).performClick()
        settle()
        // The list fills later, so rows are waited for before a test reads or clicks them.
        waitFor { main.requireViewById<RecyclerView>(R.id.rv_setup).childCount > 0 }
        return main
    }

    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun MainActivity.tap(id: Int) {
        requireViewById<View>(id).performClick()
        settle()
        // Waits for the text only while the detail screen is on top; if the tap moved elsewhere,
        // the condition holds at once.
        waitFor { nav().currentDestination?.id != R.id.setupDetailFragment || text(R.id.tv_text).isNotEmpty() }
    }

    /** Opens the list row (a non-Echo-Show guide) titled [title]. */
    private fun MainActivity.openRow(title: String) {
        val list = requireViewById<RecyclerView>(R.id.rv_setup)
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.requireViewById<TextView>(R.id.tv_name).text == title }.performClick()
        settle()
        waitFor { text(R.id.tv_text).isNotEmpty() }
    }

    /**
     * Pops the next started activity and gives its class name, or null if nothing was started.
     */
    private fun startedActivity() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun nonSubscriberSeesStepsCutToTwentyWordsAndStartOpensThePaywall() {
        val main = openSetupTab()
        main.tap(R.id.btn_echo_dot)
        assertEquals(R.id.setupDetailFragment, main.nav().currentDestination?.id)
        assertEquals("Echo Dot", main.text(R.id.tv_title))
        val shown = main.text(R.id.tv_text)
        assertTrue(shown, shown.endsWith("… Show more"))
        // With the link suffix removed, the text splits on single spaces into exactly 20 words.
        assertEquals(20, shown.removeSuffix("… Show more").trim().split(" ").size)
        main.tap(R.id.btn_start)
        assertEquals(SubscriptionActivity::class.java.name, startedActivity())
        // Opening the paywall leaves the detail screen in place underneath.
        assertEquals(R.id.setupDetailFragment, main.nav().currentDestination?.id)
    }

    @Test
    fun subscriberSeesFullStepsAndStartOpensTheCategoryOfTheSameType() {
        BillingClient.recordPurchaseForTest("premium_month")
        val main = openSetupTab()
        main.openRow("Smart Plug")
        assertEquals("Smart Plug", main.text(R.id.tv_title))
        val shown = main.text(R.id.tv_text)
        // A subscriber's text has no link and runs past the 20-word cut.
        assertTrue(shown, !shown.contains("Show more") && shown.split(" ").size > 20)
        main.tap(R.id.btn_start)
        waitFor { main.nav().currentDestination?.id == R.id.commandDetailFragment }
        // The guide's type is smart_home: its category, not one named like the guide, opens.
        assertEquals(R.id.commandDetailFragment, main.nav().currentDestination?.id)
        assertEquals("Smart Home", main.text(R.id.tv_title))
        // Null because the subscriber's Start navigates inside main rather than starting an
        // activity.
        assertNull(startedActivity())
    }

    @Test
    fun showMoreOfANonSubscriberOpensThePaywallAndKeepsTheCutText() {
        val main = openSetupTab()
        main.tap(R.id.btn_echo_tap)
        val text = main.requireViewById<TextView>(R.id.tv_text)
        // A device-button guide shows a thumbnail, and a non-subscriber sees the ad space.
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.iv_thumb).visibility)
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.ad_view_container).visibility)
        val cut = text.text.toString()
        // `single` also checks that the cut text carries exactly one clickable span, the "Show
        // more" link, which is clicked directly.
        val link = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }
        link.onClick(text)
        settle()
        assertEquals(SubscriptionActivity::class.java.name, startedActivity())
        // The link starts the paywall without expanding the text.
        assertEquals(cut, text.text.toString())
    }

    @Test
    fun startAnswersEachTapOnceAndListGuidesShowNoThumbnail() {
        BillingClient.recordPurchaseForTest("premium_lifetime")
        val main = openSetupTab()
        main.openRow("Streaming Stick")
        // A guide opened from the list shows no thumbnail, and a lifetime buyer sees no ad space.
        assertEquals(View.GONE, main.requireViewById<View>(R.id.iv_thumb).visibility)
        assertEquals(View.GONE, main.requireViewById<View>(R.id.ad_view_container).visibility)
        main.tap(R.id.btn_start)
        waitFor { main.nav().currentDestination?.id == R.id.commandDetailFragment }
        assertEquals(R.id.commandDetailFragment, main.nav().currentDestination?.id)
        main.onBackPressedDispatcher.onBackPressed()
        settle()
        // The answer kept from the first tap does not open the category again on coming back.
        assertEquals(R.id.setupDetailFragment, main.nav().currentDestination?.id)
        // A second tap on Start must navigate again, so the kept answer applies once per tap.
        main.tap(R.id.btn_start)
        waitFor { main.nav().currentDestination?.id == R.id.commandDetailFragment }
        assertEquals(R.id.commandDetailFragment, main.nav().currentDestination?.id)
        // This category shares the guide's name, unlike Smart Plug's, whose type led to Smart
        // Home.
        assertEquals("Streaming Stick", main.text(R.id.tv_title))
    }
}
