/*
 * Robolectric tests for the settings screen and the language picker sheet, each driving the real
 * main activity through its home buttons. Helpers find the nav host's current fragment, click a
 * view and run the looper one step, and drain the activities started so far, keeping the newest.
 * Picker checks read the adapter's current list as compact strings, such as "#title" or "fr_FR*",
 * and poll until the list differ and DataStore writes settle. Each launched scenario is kept so
 * tear-down can close it before shared app state is reset.
 */
package com.base.a239_alexanew

import alexapp.echodot.echoplus.tap.com.R
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingClient
import com.base.a239_alexanew.presentation.language.LanguageActivity
import com.base.a239_alexanew.presentation.languagePicker.LanguagePickerFragment
import com.base.a239_alexanew.presentation.main.MainActivity
import com.base.a239_alexanew.presentation.setting.SettingFragment
import com.base.a239_alexanew.presentation.subscription.SubscriptionActivity
import com.base.a239_alexanew.presentation.translate.VoiceDialog
import com.base.a239_alexanew.util.PrefManager
import com.data.datastore.DataStoreUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.CountryAdapter
import unnamed.CountryItem
import unnamed.DataStoreProvider
import unnamed.HeaderItem

@RunWith(AndroidJUnit4::class)
class SettingsPickerTest {
    /**
     * A getter, so each use asks the provider again rather than holding a context from
     * construction.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Every scenario `launchMain` opens, including one a test already closed, so tear-down never
     * misses a screen.
     */
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    @After
    fun tearDown() {
        // Closed first: a screen left open would still observe the next test's app.
        scenarios.forEach { it.close() }
        // Reset runs only after all screens are closed, so no running activity rereads the state
        // mid-reset.
        AppTestSupport.resetAppState()
    }

    private fun launchMain(): ActivityScenario<MainActivity> {
        // Set before launch so main opens as for a returning user; tear-down resets it.
        PrefManager.hadShowIntroduction2 = true
        // `also` records the scenario before the looper runs, so even a failing wait still gets it
        // closed.
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { scenarios += it }
        AppTestSupport.idle(1)
        return scenario
    }

    private fun host(scenario: ActivityScenario<MainActivity>): NavHostFragment {
        var h: NavHostFragment? = null
        // `onActivity` runs the lambda on the main thread before returning, so `h` is set once it
        // returns; `first` throws if no nav host is attached.
        scenario.onActivity { a -> h = a.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment }
        return h!!
    }

    /**
     * The nav host's primary navigation fragment is the destination on top, or null before any is
     * set.
     */
    private fun current(scenario: ActivityScenario<MainActivity>): Fragment? =
        host(scenario).childFragmentManager.primaryNavigationFragment

    /** Opens settings with home's settings button. */
    private fun openSettings(scenario: ActivityScenario<MainActivity>): SettingFragment {
        // The button lives in home's layout, so this only works while home is the current
        // destination.
        scenario.onActivity { it.findViewById<View>(R.id.btnSetting)!!.performClick() }
        AppTestSupport.idle(1)
        return current(scenario) as SettingFragment
    }

    private fun click(v: View) {
        v.performClick()
        AppTestSupport.idle(1)
    }

    /**
     * Finds the settings row whose text equals the string resource, comparing rendered text rather
     * than positions. Every row must be laid out, since `findViewHolderForAdapterPosition` returns
     * null for an unbound position and `!!` would throw. Each item view must be a TextView.
     */
    private fun row(f: SettingFragment, title: Int): View {
        val rv = f.binding.rvSetting
        val text = app.getString(title)
        for (i in 0 until rv.adapter!!.itemCount) {
            val v = rv.findViewHolderForAdapterPosition(i)!!.itemView
            if ((v as TextView).text.toString() == text) return v
        }
        throw AssertionError("no row $text")
    }

    /**
     * Drains Robolectric's queue of started activities and returns the newest, or null if none was
     * started. This lets each click check only the last intent, e.g. the chooser after Share.
     */
    private fun started(): Intent? {
        var last: Intent? = null
        while (true) last = shadowOf(app).nextStartedActivity ?: return last
    }

    private fun rowTitles(rv: RecyclerView): List<String> =
        (0 until rv.adapter!!.itemCount).map { (rv.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() }

    @Test
    fun settingsRowsAndActions() {
        val scenario = launchMain()
        val f = openSettings(scenario)
        assertEquals(
            listOf(R.string.setting_language, R.string.setting_rate, R.string.setting_share,
                R.string.setting_term_of_use, R.string.setting_privacy_policy).map(app::getString),
            rowTitles(f.binding.rvSetting)
        )
        // Empties the queue of anything started while home and settings opened, so the next check
        // sees only the button's own intent.
        started()
        assertEquals(View.VISIBLE, f.binding.btnRemoveAds.visibility)
        assertEquals(View.VISIBLE, f.binding.adViewContainer.visibility)
        click(f.binding.btnRemoveAds)
        assertEquals(SubscriptionActivity::class.java.name, started()?.component?.className)
        click(row(f, R.string.setting_language))
        assertEquals(LanguageActivity::class.java.name, started()?.component?.className)
        click(row(f, R.string.setting_rate))
        // The rate row opens the store page for this app's own package.
        assertEquals("market://details?id=${app.packageName}", started()?.dataString)
        click(row(f, R.string.setting_term_of_use))
        assertEquals(app.getString(R.string.term_of_use_url), started()?.dataString)
        click(row(f, R.string.setting_privacy_policy))
        assertEquals(app.getString(R.string.privacy_policy_url), started()?.dataString)
        click(row(f, R.string.setting_share))
        val chooser = started()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in its extra, and the link text is checked on
        // that inner intent.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("http://play.google.com/store/apps/details?id=${app.packageName}", share.getStringExtra(Intent.EXTRA_TEXT))
        click(f.binding.btnBack)
        // Compared by simple name since the home fragment class is not imported.
        assertEquals("HomeFragment", current(scenario)!!.javaClass.simpleName)
    }

    /** The switch stores the choice, switches night mode at once, and the next start applies it again. */
    @Test
    fun themeSwitchSurvivesRestart() {
        var scenario = launchMain()
        // The switch starts unchecked on a fresh state, so one click turns dark mode on.
        click(openSettings(scenario).binding.swTheme)
        assertTrue(PrefManager.darkMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        scenario.close()
        // Clears the global night mode, so the value read next can only come from the app's
        // `onCreate` reapplying the stored choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        (app as MyApplication).onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        scenario = launchMain()
        val f = openSettings(scenario)
        // A new screen reads the stored choice and shows the switch checked.
        assertTrue(f.binding.swTheme.isChecked)
        click(f.binding.swTheme)
        assertFalse(PrefManager.darkMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    /** A subscriber gets neither "remove ads" nor the ad space; system back leaves settings. */
    @Test
    fun subscriberHasNoRemoveAds() {
        // Records a premium purchase before launch, so settings opens already knowing the user
        // subscribes.
        BillingClient.recordPurchaseForTest("premium_year")
        val scenario = launchMain()
        val f = openSettings(scenario)
        assertEquals(View.GONE, f.binding.btnRemoveAds.visibility)
        assertEquals(View.GONE, f.binding.adViewContainer.visibility)
        // System back, not the back button, so the dispatcher's own handling is what returns home.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        AppTestSupport.idle(1)
        assertEquals("HomeFragment", current(scenario)!!.javaClass.simpleName)
    }

    /** When no app can open the terms or privacy link, a toast tells so. */
    @Test
    fun unopenableLinkShowsToast() {
        // With activity checking on, Robolectric throws ActivityNotFoundException when no activity
        // resolves an intent, which is what makes the links unopenable.
        shadowOf(app).checkActivities(true)
        val f = openSettings(launchMain())
        for (title in listOf(R.string.setting_term_of_use, R.string.setting_privacy_policy)) {
            // Cleared each pass, so the second row's toast is not mistaken for the first's.
            ShadowToast.reset()
            click(row(f, title))
            assertEquals(app.getString(R.string.an_error_occurred), ShadowToast.getTextOfLatestToast())
        }
    }

    /** Opens the translate screen from home's voice-assistant dialog, then its language button. */
    private fun openPicker(scenario: ActivityScenario<MainActivity>): LanguagePickerFragment {
        // Skips the dialog path when translate is already on top, as on the second call in
        // `languagePickerSheet` after the sheet was closed.
        if (current(scenario) !is com.base.a239_alexanew.presentation.translate.TranslateFragment) {
            scenario.onActivity { it.findViewById<View>(R.id.btnVoiceAssistant)!!.performClick() }
            AppTestSupport.idle()
            (ShadowDialog.getLatestDialog() as VoiceDialog).binding.recordVoice.performClick()
            AppTestSupport.idle(1)
        }
        val translate = current(scenario) as com.base.a239_alexanew.presentation.translate.TranslateFragment
        click(translate.binding.btnLanguage)
        // The sheet is added to the nav host's child manager, so it is found there rather than as
        // the primary fragment.
        return host(scenario).childFragmentManager.fragments.first { it is LanguagePickerFragment } as LanguagePickerFragment
    }

    /**
     * The sheet's rows once [ready] holds ("#title" for a header, the language code with "*" when checked):
     * the list differ and the DataStore work on other threads, so the looper is run until then.
     */
    private fun rows(p: LanguagePickerFragment, ready: (List<String>) -> Boolean): List<String> {
        // Kept outside the loop, so after 60 tries of about 50 ms the last list read is returned
        // even if `ready` never held, and the caller's assertion shows it.
        var rows = emptyList<String>()
        repeat(60) {
            AppTestSupport.idle(1)
            // Reads the adapter's `currentList`, the list it last committed, rather than the
            // views, so rows off screen count too.
            rows = (p.binding.rvLanguage.adapter as CountryAdapter).currentList.map {
                when (it) {
                    is HeaderItem -> "#" + app.getString(it.titleRes)
                    is CountryItem -> it.country.langCode + (if (it.country.isSelected) "*" else "")
                    else -> error("row $it")
                }
            }
            if (ready(rows)) return rows
            Thread.sleep(50)
        }
        return rows
    }

    private fun pick(p: LanguagePickerFragment, langCode: String) {
        val rv = p.binding.rvLanguage
        val list = (rv.adapter as CountryAdapter).currentList
        // The position in the committed list, headers included, so the same index serves scrolling
        // and view-holder lookup.
        val pos = list.indexOfFirst { it is CountryItem && it.country.langCode == langCode }
        // Scrolling first binds the target row; until it is laid out,
        // `findViewHolderForAdapterPosition` returns null.
        rv.scrollToPosition(pos)
        AppTestSupport.idle()
        click(rv.findViewHolderForAdapterPosition(pos)!!.itemView)
    }

    private fun stored(key: String): String? = runBlocking {
        // Reads the first value of the stored string through the DataStore that Koin's global
        // context provides, blocking the test thread until it arrives.
        DataStoreUtils.readStringFlow(GlobalContext.get().get<DataStoreProvider>().dataStore, key).first() as String?
    }

    @Test
    fun languagePickerSheet() {
        // Empty storage means no recents, so the list opens with the all-countries header and the
        // default pick.
        AppTestSupport.clearDataStore()
        BillingClient.recordPurchaseForTest("premium_month")
        val scenario = launchMain()
        val p = openPicker(scenario)
        val all = "#" + app.getString(R.string.all_countries)
        val recent = "#" + app.getString(R.string.recent_language)
        val first = rows(p) { it.isNotEmpty() }
        assertEquals(all, first[0])
        // 17 rows in all, header included, with only en_US checked by default.
        assertEquals(17, first.size)
        assertEquals(listOf("en_US*"), first.filter { it.endsWith("*") })
        p.binding.searchBar.setQuery("engLISH", false)
        // The search ignores case: "engLISH" matches both English codes, listed under a
        // search-result header, and the check stays on en_US.
        assertEquals(listOf("#" + app.getString(R.string.search_result), "en_GB", "en_US*"), rows(p) { it.size == 3 })
        p.binding.searchBar.setQuery("", false)
        // An empty query restores exactly the first full list, stars included.
        assertEquals(first, rows(p) { it == first })
        val imm = app.getSystemService(InputMethodManager::class.java)!!
        // The keyboard is shown first so the next check can prove that picking hides it.
        imm.showSoftInput(p.binding.searchBar, 0)
        pick(p, "fr_FR")
        assertFalse(shadowOf(imm).isSoftInputVisible)
        assertTrue(p.dialog!!.isShowing)
        // The sheet stays open and moves the check mark to the pick, shown under recents too.
        val picked = listOf(recent, "fr_FR*", all)
        assertEquals(picked, rows(p) { it.take(3) == picked }.take(3))
        // Both keys hold text containing the quoted code, so the pick and the recents are written
        // to DataStore.
        assertTrue(stored("selected_country")!!.contains("\"fr_FR\""))
        assertTrue(stored("recent_countries")!!.contains("\"fr_FR\""))
        click(p.binding.btnClose)
        // Close removes the sheet from the fragment manager, not just hides it.
        assertTrue(host(scenario).childFragmentManager.fragments.none { it is LanguagePickerFragment })
        // Reopened, the sheet must show two starred rows, because fr_FR is checked both under
        // recents and in the full list.
        val r = rows(openPicker(scenario)) { it.count { row -> row.endsWith("*") } == 2 }
        assertEquals(picked, r.take(3))
        assertEquals(listOf("fr_FR*", "fr_FR*"), r.filter { it.endsWith("*") })
    }

    /** Recents keep the three latest picks, newest first, under their header. */
    @Test
    fun recentLanguagesKeepThree() {
        AppTestSupport.clearDataStore()
        BillingClient.recordPurchaseForTest("premium_month")
        val p = openPicker(launchMain())
        rows(p) { it.isNotEmpty() }
        // Four picks, so the oldest one, de_DE, must drop out of a list that keeps three.
        for (code in listOf("de_DE", "it_IT", "ja_JP", "es_ES")) {
            pick(p, code)
            // Waits until the latest pick is starred at the top of recents before the next pick,
            // so picks are not processed out of order.
            rows(p) { "$code*" in it.take(2) }
        }
        val all = "#" + app.getString(R.string.all_countries)
        assertEquals(listOf("#" + app.getString(R.string.recent_language), "es_ES*", "ja_JP", "it_IT", all),
            rows(p) { it.take(5).last() == all }.take(5))
    }
}
