/*
 * Drives MainActivity under Robolectric through the home tabs, the command categories, the command
 * detail list and its speech, favourites and ads. launchMain marks the introduction as seen, waits
 * for the screen to settle and returns the live activity. The extension helpers tap views, read
 * the RecyclerView rows that are laid out and toggle favourites, waiting each time for the
 * asynchronous result to reach the views. The speech engine is made to report the default locale
 * as available before each test, and is reset after the test's own scenarios are closed. The last
 * test checks the pure row-merging of CommandItemsWithAds.
 */
package com.base.a239_alexanew

import alexapp.echodot.echoplus.tap.com.R
import android.app.Application
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.base.a239_alexanew.AppTestSupport.nav
import com.base.a239_alexanew.AppTestSupport.settle
import com.base.a239_alexanew.AppTestSupport.waitFor
import com.base.a239_alexanew.presentation.commandDetail.CommandItemsWithAds
import com.base.a239_alexanew.presentation.main.MainActivity
import com.base.a239_alexanew.presentation.subscription.SubscriptionActivity
import com.base.a239_alexanew.util.PrefManager
import com.domain.models.CommandItem
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import unnamed.AdItem
import unnamed.ListItem
import java.util.Locale

/** Home, command categories and command detail. */
@RunWith(AndroidJUnit4::class)
class HomeCommandsTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * These scenarios are launched directly rather than through AppTestSupport.launch, so tearDown
     * closes them itself.
     */
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    @Before
    fun speechAvailable() = ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault())

    @After
    fun tearDown() {
        scenarios.forEach { it.close() }
        ShadowTextToSpeech.reset()
        AppTestSupport.resetAppState()
    }

    private fun launchMain(): MainActivity {
        // Set before the launch so MainActivity reads it when it starts.
        PrefManager.hadShowIntroduction2 = true
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { scenarios += it }
        settle()
        lateinit var main: MainActivity
        // onActivity runs on the main thread here, so the lateinit is assigned before it is read
        // on the next line.
        scenario.onActivity { main = it }
        return main
    }

    private fun MainActivity.tap(id: Int) {
        requireViewById<View>(id).performClick()
        settle()
    }

    /**
     * Covers only the children currently attached, not every adapter item, and throws if a row has
     * no view with textId.
     */
    private fun RecyclerView.rows(textId: Int): List<Pair<View, String>> =
        (0 until childCount).map { getChildAt(it) }.map { it to it.requireViewById<TextView>(textId).text.toString() }

    /** Taps the category row named [name] on the commands tab. */
    private fun MainActivity.openCategory(name: String) {
        // The category list fills asynchronously, so the test waits for the first row before
        // looking for the name.
        waitFor { requireViewById<RecyclerView>(R.id.rv_commands).childCount > 0 }
        // single fails when no row, or more than one row, has the name.
        requireViewById<RecyclerView>(R.id.rv_commands).rows(R.id.name).single { it.second == name }.first.performClick()
        settle()
        // Waits for the detail list to load its commands before the caller reads them.
        waitFor { requireViewById<RecyclerView>(R.id.rv_command).childCount > 0 }
    }

    private fun MainActivity.commandRows() = requireViewById<RecyclerView>(R.id.rv_command).rows(R.id.text_command)

    /**
     * Looked up again on every call because the rows can be rebound once the stored favourite
     * comes back.
     */
    private fun MainActivity.favoriteOf(row: Int) = commandRows()[row].first.requireViewById<View>(R.id.btn_favorite)

    /** Taps the favourite button of [row] and waits for the stored state to come back to it. */
    private fun MainActivity.toggleFavorite(row: Int) {
        // The state before the tap, so the wait ends only when the stored change is shown.
        val was = favoriteOf(row).isSelected
        favoriteOf(row).performClick()
        waitFor { favoriteOf(row).isSelected != was }
        AppTestSupport.idle(1) // past the button's debounce
    }

    /** Leaves the detail screen with the system back, as the user does. */
    private fun MainActivity.back() {
        // Goes through the dispatcher so back callbacks registered by the screens run as on a real
        // back press.
        onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /** The engine the detail screen created, once Robolectric reports it started. */
    private fun startedSpeech(status: Int = TextToSpeech.SUCCESS): TextToSpeech {
        // Robolectric does not call the init listener itself, so the test fires it with the given
        // status to let the detail screen continue.
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        shadowOf(tts).onInitListener.onInit(status)
        settle()
        return tts
    }

    // Main builds its speech engine on each start and shuts down the one it replaces.
    @Test
    fun mainRestartShutsDownTheSpeechEngineItReplaces() {
        launchMain()
        val first = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // Dropping to CREATED stops the activity and returning to RESUMED starts it again, which
        // is when the engine is replaced.
        scenarios.last().moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
        assertTrue(shadowOf(first).isShutdown)
        assertNotSame(first, ShadowTextToSpeech.getLastTextToSpeechInstance())
    }

    @Test
    fun homeSwitchesTabsShowsVoiceDialogOpensSettingsAndPromptsPaywallOncePerProcess() {
        val main = launchMain()
        // The first home launch in a process starts the paywall.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        val pager = main.requireViewById<ViewPager2>(R.id.viewPager)
        assertEquals(0, pager.currentItem)
        main.tap(R.id.btnSetup)
        assertEquals(1, pager.currentItem)
        assertTrue(main.requireViewById<View>(R.id.btnSetup).isSelected)
        main.tap(R.id.btnCommand)
        assertEquals(0, pager.currentItem)
        assertFalse(main.requireViewById<View>(R.id.btnSetup).isSelected)

        main.tap(R.id.btnVoiceAssistant)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.recordVoice)!!.visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.chatVoice)!!.visibility)
        dialog.dismiss()
        main.tap(R.id.btnVoiceAssistant)
        // Tapping again shows the same dialog instance rather than building a new one.
        assertSame(dialog, ShadowDialog.getLatestDialog())

        main.tap(R.id.btnSetting)
        assertEquals(R.id.settingFragment, main.nav().currentDestination?.id)
        // A second home in the same process does not prompt again.
        launchMain()
        // Nothing was started this time, so the queue is empty.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun categoriesListedAndOneOpensItsCommands() {
        val main = launchMain()
        val names = main.requireViewById<RecyclerView>(R.id.rv_commands).rows(R.id.name).map { it.second }
        // Only the first three names are checked; the list goes on.
        assertEquals(listOf("Favorites", "Getting Started", "Music"), names.take(3))
        main.openCategory("Music")
        assertEquals(R.id.commandDetailFragment, main.nav().currentDestination?.id)
        assertEquals("Music", main.requireViewById<TextView>(R.id.tv_title).text.toString())
        // Rows show each command in quotes.
        assertEquals("\"Alexa, play some music\"", main.commandRows().first().second)
    }

    @Test
    fun tappedCommandIsSpokenAfterTheReviewAndAFavouriteIsKept() {
        val main = launchMain()
        main.openCategory("Getting Started")
        // Row 1 is tapped; the spoken text "what can you do" and the review flag below show that
        // the review step and the speech both happen.
        main.commandRows()[1].first.performClick()
        settle()
        assertEquals("what can you do", shadowOf(startedSpeech()).lastSpokenText)
        assertTrue(PrefManager.hadReviewed)

        // Row 0 is marked, then both reopenings show the mark read back from storage, not kept in
        // the view.
        main.toggleFavorite(0)
        assertTrue(main.favoriteOf(0).isSelected)
        main.back()
        main.openCategory("Getting Started")
        assertTrue(main.favoriteOf(0).isSelected)
        assertFalse(main.favoriteOf(1).isSelected)
        main.back()
        main.openCategory("Favorites")
        // Favorites then lists only the marked command.
        assertEquals(listOf("\"Alexa, what time is it\""), main.commandRows().map { it.second })
    }

    @Test
    fun secondTapUnmarksAFavouriteAndTheFavoritesCategoryDropsIt() {
        val main = launchMain()
        main.openCategory("Music")
        main.toggleFavorite(2)
        main.toggleFavorite(3)
        // Rows 2 and 3 are marked and row 2 is unmarked again, so only row 3, "Alexa, next song",
        // is left in Favorites.
        main.toggleFavorite(2)
        assertFalse(main.favoriteOf(2).isSelected)
        main.back()
        main.openCategory("Favorites")
        assertEquals(listOf("\"Alexa, next song\""), main.commandRows().map { it.second })
    }

    @Test
    fun speechThatCannotSpeakTheLanguageToastsNotSupported() {
        // Set so the tap goes straight to speech.
        PrefManager.hadReviewed = true
        // Undoes the availability added in speechAvailable.
        ShadowTextToSpeech.reset() // no language is available
        val main = launchMain()
        main.openCategory("Music")
        main.commandRows()[0].first.performClick()
        settle()
        val tts = startedSpeech()
        // Nothing is spoken, and a toast with the not_support text is shown instead.
        assertNull(shadowOf(tts).lastSpokenText)
        assertEquals(app.getString(R.string.not_support), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nonSubscriberGetsTheRectangleAdPlace() {
        val main = launchMain()
        main.openCategory("Music")
        // The ad container stays visible while there is no subscription.
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.ad_view_container).visibility)
    }

    @Test
    fun nativeAdsGoAtIndicesTwoSixAndTenWrappingRoundTheAds() = runBlocking {
        // Two NativeAd objects that override setOnPaidEventListener and destroy with no-ops, so
        // the merge can be checked without loading real ads.
        val ads = List(2) { object : NativeAd() {
            override fun setOnPaidEventListener(listener: OnPaidEventListener?) = Unit
            override fun destroy() = Unit
        } }
        val items = List(10) { CommandItem("c$it", false) }
        val rows = CommandItemsWithAds.combine(items, ads)
        // Ten items and three ads give 13 rows: an ad after the first two items and then after
        // every further three, at indices 2, 6 and 10.
        assertEquals(13, rows.size)
        assertEquals(listOf(2, 6, 10), rows.indices.filter { rows[it] is AdItem })
        // Ads are reused in turn, so the third slot gets the first ad again.
        assertEquals(listOf(ads[0], ads[1], ads[0]), rows.filterIsInstance<AdItem>().map { it.nativeAd })
        // The items keep their order between the ads.
        assertEquals(items, rows.filterIsInstance<ListItem>().map { it.item })
        // A single item still gets one ad, giving two rows.
        assertEquals(2, CommandItemsWithAds.combine(items.take(1), ads).size)
        // With no ads the result is just the items, each wrapped once.
        assertEquals(items, CommandItemsWithAds.combine(items, emptyList()).map { (it as ListItem).item })
    }
}
