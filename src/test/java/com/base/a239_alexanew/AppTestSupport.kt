/*
 * Helpers the Robolectric tests share for running the main looper, waiting on background work,
 * launching activities and wiping state between tests. The waiting helpers alternate real sleeps
 * with looper idles, so results that IO threads post to the main thread get delivered. launch
 * records every scenario it starts. resetAppState closes those scenarios, then clears PrefManager,
 * PremiumPrefs, the billing test purchases and the DataStore, so it belongs after a test's last
 * assertion.
 */
package com.base.a239_alexanew

import android.app.Activity
import android.content.Intent
import alexapp.echodot.echoplus.tap.com.R
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.base.a239_alexanew.presentation.main.MainActivity
import androidx.test.core.app.ActivityScenario
import com.android.billingclient.api.BillingClient
import com.base.a239_alexanew.util.PrefManager
import fxc.dev.common.premium.PremiumPrefs
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.datastore.preferences.core.edit
import unnamed.dataStore

/**
 * Shared by the tests. Robolectric builds a new Application for every test, but the Kotpref objects
 * keep the SharedPreferences of the first one for the whole JVM, so each test class calls
 * [resetAppState] in its @After: the next test's MyApplication then starts as on a fresh install.
 */
object AppTestSupport {
    /** Runs the main looper, advancing the clock by [seconds]. */
    fun idle(seconds: Long = 0) {
        // Zero only runs the tasks already due and leaves the clock alone; any other value moves
        // the clock on, so delayed posts within that span fire too.
        if (seconds == 0L) shadowOf(Looper.getMainLooper()).idle()
        else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /** Lets the IO work finish and the main clock run on by a second. */
    fun settle() = repeat(10) { idle(); Thread.sleep(25) }.also { idle(1) }

    /** Polls [done] while the IO threads and the main looper run, for up to five seconds. */
    fun waitFor(done: () -> Boolean) {
        // 200 rounds of 25 ms give the five seconds; when time runs out it returns without
        // failing, so the caller's next assertion is what reports the timeout.
        var n = 0
        while (!done() && n++ < 200) { Thread.sleep(25); idle() }
    }

    /** The navigation of the main screen's nav host. */
    fun MainActivity.nav(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * Filled by both launch overloads; resetAppState closes every entry and empties the list.
     */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    /** Launches like ActivityScenario.launch; [resetAppState] closes it, so no screen outlives its test. */
    fun <A : Activity> launch(activity: Class<A>): ActivityScenario<A> = ActivityScenario.launch(activity).also { scenarios += it }

    /**
     * The activity type is given by the caller because the intent alone does not fix it at compile
     * time.
     */
    fun <A : Activity> launch(intent: Intent): ActivityScenario<A> = ActivityScenario.launch<A>(intent).also { scenarios += it }

    fun resetAppState() {
        repeat(3) { Thread.sleep(50); idle() } // lets background work (list diffs) post back first
        // The screens are closed before any store is cleared.
        scenarios.forEach { it.close() }
        scenarios.clear()
        PrefManager.clear()
        PremiumPrefs.clear()
        BillingClient.clearPurchasesForTest()
        clearDataStore()
    }

    /**
     * Empties the app's preferences DataStore. Its delegate keeps one DataStore for the whole JVM (it is
     * not rebuilt with each test's Application), so values stored by one test are seen by the next.
     */
    fun clearDataStore() = kotlinx.coroutines.runBlocking {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        // runBlocking waits for this edit to complete, so the store is already empty when the next
        // test starts.
        context.dataStore.edit { it.clear() }
        // Makes the block, and so clearDataStore, return Unit instead of the edited Preferences.
        Unit
    }
}
