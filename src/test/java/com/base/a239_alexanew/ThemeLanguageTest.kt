/*
 * Drives the language and theme screens through Robolectric. It checks the app locale, night mode,
 * saved preferences and next screen that each choice produces. Each test launches an activity with
 * AppTestSupport.launch and clicks views reached through the activity's binding. It reads started
 * screens through started(), which drains the application's started-activity queue, so each call
 * sees only intents started since the last one. The app locale and the default night mode are
 * process-wide AppCompatDelegate state, so tearDown resets both after every test. The theme test
 * also reads colours through contexts built for a night and a day configuration.
 */
package com.base.a239_alexanew

import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import alexapp.echodot.echoplus.tap.com.R
import com.base.a239_alexanew.AppTestSupport.idle
import com.base.a239_alexanew.presentation.introduce.IntroduceActivity
import com.base.a239_alexanew.presentation.language.LanguageActivity
import com.base.a239_alexanew.presentation.main.MainActivity
import com.base.a239_alexanew.presentation.theme.ThemeActivity
import com.base.a239_alexanew.util.PrefManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ActivityLanguageBinding
import unnamed.ActivityThemeBinding
import unnamed.ExitAppDialog
import unnamed.LanguageAdapter

/** App language and theme, as the first run and the settings screen open them. */
@RunWith(AndroidJUnit4::class)
class ThemeLanguageTest {
    /**
     * The application context from the test runner; colours and the started-activity queue are
     * both read through it.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        // Preferences and app state written by one test would otherwise carry into the next one
        // run in this JVM.
        AppTestSupport.resetAppState()
        // The app locale outlives every activity, so a test that set French or Spanish would leave
        // later tests localised.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    /** Activities started since the last call, in order. */
    private fun started(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /**
     * Maps each intent to its component's class name, null for an implicit intent, so a list of
     * started screens compares directly with class names.
     */
    private fun List<Intent>.screens() = map { it.component?.className }

    /**
     * Resolves a colour resource against the application context's current configuration, which is
     * the day configuration unless night mode was applied.
     */
    private fun color(id: Int) = ContextCompat.getColor(app, id)

    // First run: picking a language and Apply sets the app locale and opens the theme screen.
    @Test
    fun languageApplySetsLocaleThenTheme() {
        // findViewHolderForAdapterPosition returns null for rows not yet bound, so the list is
        // read only after an idle pass.
        AppTestSupport.launch(LanguageActivity::class.java).onActivity { activity ->
            idle(1)
            // Position 2 is the French row; the !! fails the test if that row is not bound.
            val list = (activity.binding as ActivityLanguageBinding).rvLanguage
            list.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // Français
            // Apply after the list shows the choice, so no diff lands after the screen is gone
            AppTestSupport.waitFor { list.findViewHolderForAdapterPosition(2)!!.itemView.isSelected }
            (activity.binding as ActivityLanguageBinding).btnApply.performClick()
            // toLanguageTags joins the list with commas, so an exact "fr" also proves French is
            // the only app locale.
            assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
            // started() drains the queue, so exactly one started screen is allowed here, and it
            // must be the theme screen.
            assertEquals(listOf(ThemeActivity::class.java.name), started().screens())
            assertTrue(activity.isFinishing)
        }
        // the system gives the next screen the app locale (the host's part, which Robolectric leaves out)
        RuntimeEnvironment.setQualifiers("+" + AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // Launched only after the qualifier change, so its string resources resolve in French.
        AppTestSupport.launch(ThemeActivity::class.java).onActivity { activity ->
            assertEquals("Choisissez un thème", (activity.binding as ActivityThemeBinding).tvTheme.text.toString())
        }
    }

    // Language from settings (introduction seen): the current app locale is preselected and kept by Apply,
    // which only closes the screen; Back there closes it too (after the back interstitial's try).
    @Test
    fun languageFromSettingsKeepsCurrentLocaleAndJustFinishes() {
        // The introduction counts as seen, which is the state the settings path is tested in.
        PrefManager.hadShowIntroduction2 = true
        // the app locale as the system keeps it (AppCompat reads it back through an open screen)
        app.getSystemService(android.app.LocaleManager::class.java)!!.applicationLocales = android.os.LocaleList.forLanguageTags("es")
        AppTestSupport.launch(LanguageActivity::class.java).onActivity { activity ->
            idle(1)
            val list = (activity.binding as ActivityLanguageBinding).rvLanguage
            // differ.currentList is the list the adapter shows, so the selection check reads the
            // items rather than row views.
            val items = (list.adapter as LanguageAdapter).differ.currentList
            assertEquals(listOf("es"), items.filter { it.selected }.map { it.code })
            val shown = list.layoutManager as LinearLayoutManager
            // Position 1 must lie between the first and last visible rows, so the list opens with
            // that row on screen.
            assertTrue(1 in shown.findFirstVisibleItemPosition()..shown.findLastVisibleItemPosition())
            (activity.binding as ActivityLanguageBinding).btnApply.performClick()
            assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
            // An empty queue means Apply started no screen on this path.
            assertTrue(started().isEmpty())
            assertTrue(activity.isFinishing)
        }
        // A second launch checks Back on its own, apart from Apply.
        AppTestSupport.launch(LanguageActivity::class.java).onActivity { activity ->
            idle(1)
            activity.onBackPressedDispatcher.onBackPressed()
            // idle(6) gives the back handling and its interstitial attempt several passes before
            // the screen's state is read.
            idle(6)
            assertTrue(activity.isFinishing)
            // The latest dialog must not be an ExitAppDialog, so Back here only finishes the
            // screen.
            assertFalse(ShadowDialog.getLatestDialog() is ExitAppDialog)
        }
    }

    // Dark is saved when checked and recolours the screen; Apply applies night mode and opens onboarding.
    @Test
    fun darkThemeAppliedThenOnboarding() {
        AppTestSupport.launch(ThemeActivity::class.java).onActivity { activity ->
            val binding = activity.binding as ActivityThemeBinding
            idle()
            // Before any choice the title uses outer_space; choosing Dark must turn it white.
            assertEquals(color(R.color.outer_space), binding.tvTheme.currentTextColor)
            binding.rbDark.performClick()
            idle()
            // darkMode2 is written as soon as Dark is checked, before Apply.
            assertTrue(PrefManager.darkMode2)
            assertEquals(color(R.color.white), binding.tvTheme.currentTextColor)
            // the chosen "Dark" label reads on the black card (contrast of normal text, 4.5:1)
            assertTrue(ColorUtils.calculateContrast(binding.tvDark.currentTextColor, color(R.color.black)) >= 4.5)
            // In the dark state the root background takes outer_space, the colour the title had in
            // the light state.
            assertEquals(color(R.color.outer_space), (binding.root.background as ColorDrawable).color)
            binding.btnApply.performClick()
            // themeCurrent becomes true for Dark on Apply; the Light test expects false.
            assertTrue(PrefManager.themeCurrent)
            // The default night mode is process-wide, so MainActivity launched below inherits it.
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            assertEquals(listOf(IntroduceActivity::class.java.name), started().screens())
            assertTrue(activity.isFinishing)
        }
        // in night mode the main screen and a settings row take their night colours
        PrefManager.hadShowIntroduction2 = true
        // Copies the app configuration and swaps only the night bits of uiMode. Clearing the mask
        // and or-ing in UI_MODE_NIGHT_YES, for example, gives a context that resolves night
        // resources.
        fun mode(nightMode: Int) = app.createConfigurationContext(Configuration(app.resources.configuration).apply {
            uiMode = nightMode or (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
        })
        // Checking against both the night and the day value proves the colour came from the night
        // resources and that the two differ.
        val (night, day) = mode(Configuration.UI_MODE_NIGHT_YES) to mode(Configuration.UI_MODE_NIGHT_NO)
        AppTestSupport.launch(MainActivity::class.java).onActivity { main ->
            idle(1)
            // The first child of android.R.id.content is the root of the activity's own layout.
            val background = ((main.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)).background as ColorDrawable).color
            assertEquals(night.getColor(R.color.home), background)
            assertNotEquals(day.getColor(R.color.home), background)
            // The settings button is expected to show rv_setting within this same activity.
            main.findViewById<View>(R.id.btnSetting)!!.performClick()
            idle(1)
            // The first child of rv_setting must be a TextView row; the cast fails otherwise.
            val row = main.findViewById<RecyclerView>(R.id.rv_setting)!!.getChildAt(0) as TextView
            assertEquals(night.getColor(R.color.text_main), row.currentTextColor)
            assertNotEquals(day.getColor(R.color.text_main), row.currentTextColor)
        }
    }

    // The two choices exclude each other; switching back to Light saves and applies day mode.
    @Test
    fun switchingBackToLightAppliesDayMode() {
        AppTestSupport.launch(ThemeActivity::class.java).onActivity { activity ->
            val binding = activity.binding as ActivityThemeBinding
            // Dark is checked first, so Light has a checked choice to replace.
            binding.rbDark.performClick()
            idle()
            binding.rbLight.performClick()
            idle()
            // Checking Light must uncheck Dark, as in a radio group.
            assertFalse(binding.rbDark.isChecked)
            assertFalse(PrefManager.darkMode2)
            // Light restores the home colour as background, where Dark used outer_space.
            assertEquals(color(R.color.home), (binding.root.background as ColorDrawable).color)
            binding.btnApply.performClick()
            assertFalse(PrefManager.themeCurrent)
            // Apply with Light sets the process-wide mode to day.
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        }
    }
}
