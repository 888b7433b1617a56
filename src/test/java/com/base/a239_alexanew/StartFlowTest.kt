/*
 * Robolectric tests for the start flow: splash timing, the first-open event, onboarding pages, the
 * exit dialog on first-run screens and main, remote config defaults and the reinstall dialog. Time
 * passes through `AppTestSupport.idle(n)`, and started activities are drained from Robolectric's
 * queue to check which screens open and in what order. Tear-down resets app state and restores
 * remote config's defaults, since one test adds a reinstall message to them.
 */
package com.base.a239_alexanew

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.base.a239_alexanew.AppTestSupport.idle
import com.base.a239_alexanew.presentation.introduce.IntroduceActivity
import com.base.a239_alexanew.presentation.language.LanguageActivity
import com.base.a239_alexanew.presentation.main.MainActivity
import com.base.a239_alexanew.presentation.splash.SplashActivity
import com.base.a239_alexanew.presentation.theme.ThemeActivity
import com.base.a239_alexanew.util.PrefManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ActivityIntroduceBinding
import unnamed.AdConfig
import unnamed.AppPrefs
import unnamed.AppSettings
import unnamed.EventTracker
import unnamed.ExitAppDialog
import unnamed.RemoteConfig
import unnamed.RemoteDefaults
import unnamed.SubscriptionFlags
import unnamed.adsManager
import unnamed.trackingManager
import kotlin.time.Duration.Companion.seconds

/** Start, onboarding, remote defaults and the reinstall dialog. */
@RunWith(AndroidJUnit4::class)
class StartFlowTest {
    /**
     * Read once when the test instance is built; JUnit builds a new one for each test.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        AppTestSupport.resetAppState()
        // Undoes the reinstall message that `reinstallMessageShowsDialogAndConfirmOpensStore`
        // adds, so later tests get the plain defaults.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteDefaults.defaults)
    }

    /** Activities started since the last call, in order. */
    private fun started(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private fun List<Intent>.screens() = map { it.component?.className }

    // The launcher's first run goes splash -> language at the countdown's 4th tick (3 s), once: neither
    // the finishing splash nor, once it is gone, its countdown opens anything more.
    @Test
    fun firstRunSplashOpensLanguage() {
        val scenario = AppTestSupport.launch(SplashActivity::class.java)
        idle(2)
        // Too early for the countdown to open anything.
        assertTrue(started().isEmpty())
        idle(1)
        assertEquals(listOf(LanguageActivity::class.java.name), started().screens())
        scenario.onActivity { assertTrue(it.isFinishing) }
        idle(2) // the next screen is slow to come up: the finishing splash opens nothing more
        assertTrue(started().isEmpty())
        scenario.close()
        // With the splash closed, even a long idle must start nothing from its countdown.
        idle(10)
        assertTrue(started().isEmpty())
    }

    // The app's start registers its trackers and sends the first-open event once, recording it.
    @Test
    fun appStartSendsFirstOpenEventOnce() {
        // Runs in the app's own start, before any activity, so it checks only what application
        // start did.
        val trackers = AdConfig.trackingManager.registeredTrackers
        val events = trackers.filterIsInstance<EventTracker>().single().events.map { it.name }
        // The first-open event appears exactly once among the event tracker's recorded events.
        assertEquals(1, events.count { it == "ikxcbj" })
        assertTrue(PrefManager.hadTrackFirstTimeOpen)
    }

    // A later run skips the first-run screens; Back on main asks before leaving, Exit closes it.
    @Test
    fun laterRunGoesToMainAndBackShowsExitDialog() {
        PrefManager.hadShowIntroduction2 = true
        AppTestSupport.launch(SplashActivity::class.java)
        idle(4)
        val next = started().first()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // Main is started with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)

        // Launching main with the splash's own intent tests the screen exactly as it was asked
        // for.
        AppTestSupport.launch<MainActivity>(next).onActivity { main ->
            idle(1)
            main.onBackPressedDispatcher.onBackPressed()
            val dialog = ShadowDialog.getLatestDialog() as ExitAppDialog
            assertTrue(dialog.isShowing)
            assertFalse(main.isFinishing)
            dialog.binding.btnExit.performClick()
            // Exit dismisses the dialog and finishes main.
            assertFalse(dialog.isShowing)
            assertTrue(main.isFinishing)
        }
    }

    // Back on each first-run screen asks about exiting instead of leaving it.
    @Test
    fun backOnFirstRunScreensShowsExitDialog() {
        for (screen in listOf(LanguageActivity::class.java, ThemeActivity::class.java, IntroduceActivity::class.java)) {
            AppTestSupport.launch(screen).onActivity { activity ->
                activity.onBackPressedDispatcher.onBackPressed()
                val dialog = ShadowDialog.getLatestDialog() as ExitAppDialog
                // The dialog belongs to the very activity pressed, not another screen in the loop.
                assertTrue(dialog.isShowing && dialog.activity === activity)
                assertFalse(activity.isFinishing)
            }
        }
    }

    // Three pages; Continue shows after 3 s; the last one records the introduction and opens main.
    @Test
    fun onboardingContinuesThroughThreePagesToMain() {
        AppTestSupport.launch(IntroduceActivity::class.java).onActivity { activity ->
            val binding = activity.binding as ActivityIntroduceBinding
            idle(2)
            // After 2 ticks the Continue button is not yet shown.
            assertTrue(binding.btnContinue.visibility != View.VISIBLE)
            idle(2)
            assertEquals(View.VISIBLE, binding.btnContinue.visibility)
            assertEquals(View.GONE, binding.pbLoadingIntro.visibility)
            assertEquals(3, binding.viewPager.adapter!!.itemCount)
            // The first two taps move to pages 1 and 2 and leave the introduction unrecorded.
            for (page in 1..2) {
                binding.btnContinue.performClick()
                idle(1)
                assertEquals(page, binding.viewPager.currentItem)
                assertFalse(PrefManager.hadShowIntroduction2)
            }
            // The third tap is on the last page, so it records the introduction and opens main in
            // place of a page move.
            binding.btnContinue.performClick()
            assertTrue(PrefManager.hadShowIntroduction2)
            assertEquals(listOf(MainActivity::class.java.name), started().screens())
            assertTrue(activity.isFinishing)
        }
    }

    // After the app starts, what the app reads from remote config are the in-app defaults.
    @Test
    fun remoteConfigServesTheDefaults() {
        AppTestSupport.launch(SplashActivity::class.java)
        idle(1)
        assertEquals(5.seconds, AdConfig.adsManager.timeout)
        assertEquals("", AppPrefs.reinstallMessage)
        assertTrue(AppPrefs.splashAdEnabled)
        assertTrue(RemoteConfig.showInterstitialAds)
        assertTrue(AppSettings.backwardInterstitialEnabled)
        assertTrue(SubscriptionFlags.showWeek && SubscriptionFlags.showMonth)
        assertTrue(SubscriptionFlags.showYear && SubscriptionFlags.showOneTime)
        assertFalse(SubscriptionFlags.hideWeekly)
    }

    // A remote reinstall message shows the dialog on main; Reinstall shows it and opens the store.
    @Test
    fun reinstallMessageShowsDialogAndConfirmOpensStore() {
        PrefManager.hadShowIntroduction2 = true
        AppTestSupport.launch(MainActivity::class.java).onActivity {
            // A first launch with the plain defaults shows no dialog.
            assertNull(ShadowDialog.getLatestDialog())
        }
        val message = "Please reinstall from the store"
        // Remote config serves its defaults here, so adding the message to them is enough for main
        // to read it.
        FirebaseRemoteConfig.getInstance()
            .setDefaultsAsync(RemoteDefaults.defaults + (RemoteDefaults.KEY_REINSTALL_MESSAGE to message))
        AppTestSupport.launch(MainActivity::class.java).onActivity { main ->
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertEquals(message, shadowOf(dialog).message.toString())
            // Empties the queue, so the store intent found next comes from the button.
            started()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
            // Confirming also shows the message as a toast.
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            // The first ACTION_VIEW intent is taken, skipping any other started activity.
            val store = started().first { it.action == Intent.ACTION_VIEW }
            assertEquals(Uri.parse("market://details?id=${main.packageName}"), store.data)
        }
    }
}
