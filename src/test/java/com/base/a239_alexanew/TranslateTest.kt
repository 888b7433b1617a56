/*
 * Exercises the phrase screen hosted by MainActivity. Speech is recognised into the recents list.
 * Tapping a recent translates it through TranslateServer and speaks the answer. The tests also
 * cover the paywall and microphone-permission paths and row selection. openTranslate reaches the
 * screen the way a user does and stores the scenario and fragment in fields the helpers read, so
 * it must run first in every test. The platform recogniser and text-to-speech engine are
 * Robolectric shadows that the tests drive by hand. settle() alternates sleeps with main-looper
 * passes because database and data store work finishes off the main thread.
 */
package com.base.a239_alexanew

import alexapp.echodot.echoplus.tap.com.R
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingClient
import com.base.a239_alexanew.presentation.languagePicker.LanguagePickerFragment
import com.base.a239_alexanew.presentation.main.MainActivity
import com.base.a239_alexanew.presentation.subscription.SubscriptionActivity
import com.base.a239_alexanew.presentation.translate.TranslateFragment
import com.base.a239_alexanew.presentation.translate.VoiceDialog
import com.base.a239_alexanew.util.PrefManager
import fxc.dev.common.extension.flow.withLatestFrom
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import servers.TranslateServer
import unnamed.CountryAdapter
import unnamed.CountryItem
import java.util.Locale

/** Phrase screen: record a phrase, tap a recent to hear its translation, select and delete. */
@RunWith(AndroidJUnit4::class)
class TranslateTest {
    /**
     * A getter, so every use asks the provider afresh instead of holding one context for the
     * class.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by openTranslate; tearDown checks isInitialized because a test may fail before launch.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * The current phrase screen, taken from the navigation host once the record row has opened it.
     */
    private lateinit var frag: TranslateFragment

    @After
    fun tearDown() {
        // Closing the scenario destroys the activity, and with it the fragment's recogniser and
        // engine.
        if (::scenario.isInitialized) scenario.close()
        AppTestSupport.resetAppState()
        // The base URL travels as a system property, so it would reach the next test in this JVM
        // if left set.
        System.clearProperty("translate.base.url")
        TranslateServer.stop()
    }

    /** Room and the data store work on background threads: let them run and the main looper follow. */
    private fun settle() = repeat(15) { Thread.sleep(40); AppTestSupport.idle(1) }

    /** From the app's start: home → voice dialog → its record row → the phrase screen. */
    private fun openTranslate(subscriber: Boolean = true, micGranted: Boolean = true) {
        // The purchase is recorded before launch, so the app sees a subscriber from its first
        // billing query.
        if (subscriber) BillingClient.recordPurchaseForTest("premium_month")
        // The permission state is set before the screen opens, so the record button meets it on
        // its first check.
        if (micGranted) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        else shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        AppTestSupport.clearDataStore() // the selected language, kept by the JVM-wide DataStore
        PrefManager.hadShowIntroduction2 = true
        // Launched from the home screen rather than the fragment alone, so navigation and the
        // voice dialog take part.
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // About 0.6 s of sleeps with looper passes lets the home screen finish its start-up work
        // before the click.
        settle()
        scenario.onActivity { it.findViewById<View>(R.id.btnVoiceAssistant)!!.performClick() }
        AppTestSupport.idle()
        (ShadowDialog.getLatestDialog() as VoiceDialog).binding.recordVoice.performClick()
        settle()
        // The host's primary navigation fragment is the current destination; the cast fails if the
        // record row opened another screen.
        frag = host().childFragmentManager.primaryNavigationFragment as TranslateFragment
        // Empties the started-activity queue, so later reads of the next started activity see only
        // what the test itself caused.
        while (shadowOf(app).nextStartedActivity != null) Unit // the home's one paywall prompt
    }

    /**
     * onActivity runs its block on the main thread before returning, so the local is set when it
     * is read.
     */
    private fun host(): NavHostFragment {
        var host: NavHostFragment? = null
        // The first NavHostFragment among the activity's fragments; first throws if there is none.
        scenario.onActivity { a -> host = a.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment }
        return host!!
    }

    /**
     * Builds the Bundle that onResults and onPartialResults receive, with the texts as the
     * RESULTS_RECOGNITION list.
     */
    private fun results(vararg texts: String) =
        Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(*texts)) }

    /** Record button; returns the platform recogniser once the app has started it (it starts from a background flow). */
    private fun startRecording(): ShadowSpeechRecognizer {
        // The recogniser that existed before the click, so one made for an earlier recording is
        // not taken for the new one.
        val before = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        frag.binding.btnRecordTranslate.performClick()
        // Up to 50 rounds of an idle pass plus 20 ms of sleep, about a second of waiting, before
        // the test fails.
        repeat(50) {
            AppTestSupport.idle()
            val latest = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
            // Compared by identity: only a recogniser object created after the click counts as
            // started.
            if (latest != null && latest !== before) return shadowOf(latest)
            Thread.sleep(20)
        }
        throw AssertionError("the recogniser was not started")
    }

    /** Record button, then the platform recogniser hears [text]. */
    private fun recordPhrase(text: String) {
        // The recogniser delivers one final result, which the screen saves as a recent row.
        startRecording().triggerOnResults(results(text))
        settle()
    }

    /**
     * RecyclerView binds rows only during layout.
     */
    private fun row(i: Int): View {
        val rv = frag.binding.rvRecentTranslate
        // The list is measured and laid out at 1080×1920 before a holder is asked for. The !!
        // fails if row i falls outside that area.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Each read goes through row(), so the list is laid out again for every row.
     */
    private fun rowTexts(): List<String> =
        (0 until frag.binding.rvRecentTranslate.adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.tv_text)!!.text.toString() }

    /**
     * A row counts as selected when its iv_select drawable was inflated from ic_check.
     */
    private fun rowSelected(i: Int) = shadowOf(row(i).findViewById<ImageView>(R.id.iv_select)!!.drawable).createdFromResId == R.drawable.ic_check

    /**
     * The text of the most recent toast, whichever step showed it.
     */
    private fun latestToast() = ShadowToast.getTextOfLatestToast()

    private fun str(id: Int) = app.getString(id)

    @Test
    fun recordPhrase_partialTextShows_finalTextSavedAndListed() {
        // A subscriber with the microphone granted, the default state for the recording tests.
        openTranslate()
        // Shows the ad container is hidden for a subscriber.
        assertEquals(View.GONE, frag.binding.adViewContainer.visibility) // no banner for a subscriber
        // startRecording fails the test unless a new recogniser appears after the click.
        val recognizer = startRecording()
        // the selected language (en_US on a fresh install) is handed to the recogniser as "en"
        assertEquals("en", recognizer.lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // While waiting for speech the result line shows the listening text.
        assertEquals(str(R.string.listening), frag.binding.tvListeningResult.text.toString())
        // the voice level drives the visualiser
        val visualizer = shadowOf(frag.binding.visualizerView)
        // Clears the flag, so wasInvalidated reflects only the RMS callback below.
        visualizer.clearWasInvalidated()
        recognizer.triggerOnRmsChanged(2f)
        AppTestSupport.idle()
        assertTrue(visualizer.wasInvalidated())
        // A partial result only updates the listening text; nothing is saved until onResults.
        recognizer.triggerOnPartialResults(results("turn on"))
        AppTestSupport.idle()
        assertEquals("turn on", frag.binding.tvListeningResult.text.toString())
        recognizer.triggerOnResults(results("turn on the lights"))
        settle()
        // The final text, not the partial one, becomes the first row.
        assertEquals(listOf("turn on the lights"), rowTexts())
        // The recents list is visible once it holds a row.
        assertEquals(View.VISIBLE, frag.binding.rvRecentTranslate.visibility)
        recordPhrase("good night")
        assertEquals(listOf("good night", "turn on the lights"), rowTexts()) // newest first
    }

    @Test
    fun record_nonSubscriberIsSentToThePaywall() {
        // Without a purchase the screen treats the user as a non-subscriber.
        openTranslate(subscriber = false)
        assertEquals(View.VISIBLE, frag.binding.adViewContainer.visibility) // the banner's place
        // Tapping record must open the paywall instead of recording.
        frag.binding.btnRecordTranslate.performClick()
        AppTestSupport.idle()
        // The !! fails if the started intent names no component.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // No recogniser was ever created in this test.
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
    }

    @Test
    fun record_deniedMicrophone_asksAgainThenPointsToSettings() {
        openTranslate(micGranted = false)
        // With the rationale flag set, the first denial is one the screen may ask about again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        frag.binding.btnRecordTranslate.performClick()
        AppTestSupport.idle()
        // Answers the request the record click sent out with a denial.
        deny()
        // The first denial shows the record permission message.
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(str(R.string.record_permission_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick() // OK asks again
        AppTestSupport.idle()
        // denied again, for good: the system will not ask again, so the dialog offers the app's settings
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false)
        // This second denial is answered after the rationale flag was cleared.
        deny()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // A permanent denial shows the rationale message instead.
        assertEquals(str(R.string.rationale_permission_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle()
        // Collects the actions of every started activity, since other screens may have been
        // started before the settings one.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.action }.toList()
        assertTrue(Settings.ACTION_APPLICATION_DETAILS_SETTINGS in started)
        // Through the whole exchange no recording was started.
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
    }

    /** The system's permission screen answers "denied". */
    private fun deny() {
        scenario.onActivity {
            // The permission request goes out as an activity started for result. Its intent is
            // answered with the two extras that the platform's permission contract reads.
            val request = shadowOf(it).nextStartedActivityForResult.intent
            shadowOf(it).receiveResult(request, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.RECORD_AUDIO))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED)))
        }
        // Lets the screen handle the result and show its dialog.
        AppTestSupport.idle()
    }

    @Test
    fun record_recognizerErrors_toastTheirKindAndSaveNothing() {
        // A subscriber with the microphone granted, so only the recogniser's errors are in play.
        openTranslate()
        // Each recogniser error code is paired with the string its toast must show; the loop
        // records once per pair.
        listOf(
            SpeechRecognizer.ERROR_NO_MATCH to R.string.no_matches,
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT to R.string.time_out,
            SpeechRecognizer.ERROR_SERVER to R.string.recognition_service_not_available,
        ).forEach { (code, message) ->
            startRecording().triggerOnError(code)
            // Gives the screen time to handle the error before the toast is read.
            settle()
            // The toast names the kind of error.
            assertEquals(str(message), latestToast())
            // The recents list stays visible after each error.
            assertEquals(View.VISIBLE, frag.binding.rvRecentTranslate.visibility)
        }
        // after an error a new recording works again
        recordPhrase("hello")
        // Only the one successful phrase is listed, so none of the three errors saved a row.
        assertEquals(listOf("hello"), rowTexts())
    }

    private fun openWithTranslateServer() {
        // TranslateServer.start() returns its base URL, which reaches the app through the
        // translate.base.url property.
        System.setProperty("translate.base.url", TranslateServer.start())
        openTranslate()
        // One recorded phrase gives row 0 to tap.
        recordPhrase("good morning")
    }

    /** The engine the phrase screen made on its first speak, brought up as a device would. */
    private fun initSpeech(): ShadowTextToSpeech {
        // Registers the default locale as available, so the engine reports the device language as
        // supported.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault())
        // The phrase screen makes its engine on its first speak, so this is non-null only after a
        // recent was tapped.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Initialisation is reported by hand, and the spoken text is read only after this
        // callback.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        AppTestSupport.idle()
        return tts
    }

    @Test
    fun tapRecent_translatedByTheServerThenSpoken() {
        // Starts TranslateServer and records "good morning" as the only recent.
        openWithTranslateServer()
        // not yet reviewed: the review is asked first (there is no Play Store here, so it fails and the answer is spoken)
        assertFalse(PrefManager.hadReviewed)
        // With no review recorded, the tap asks for a review first and then goes on to translate.
        row(0).performClick()
        settle()
        // single() also proves exactly one translate request was made.
        val request = TranslateServer.requests().single()
        // q carries the phrase.
        assertEquals("good morning", request["q"])
        // tl carries the target, the device's default language.
        assertEquals(Locale.getDefault().language, request["tl"])
        val tts = initSpeech()
        // The spoken text must equal what TranslateServer answers for this phrase and target.
        assertEquals(TranslateServer.translate("good morning", Locale.getDefault().language), tts.lastSpokenText)
    }

    @Test
    fun selectedLanguage_shownThenUsedToRecordAndAsTranslateSource() {
        // Starts TranslateServer before the screen opens, so the later tap can be translated.
        System.setProperty("translate.base.url", TranslateServer.start())
        openTranslate()
        // A cleared data store gives en_US, shown by its country name.
        assertEquals("United States", frag.binding.tvLanguage.text.toString())
        frag.binding.btnLanguage.performClick()
        AppTestSupport.idle()
        // The picker is found among the host's child fragments rather than as the primary
        // navigation fragment.
        val picker = host().childFragmentManager.fragments.first { it is LanguagePickerFragment } as LanguagePickerFragment
        val rv = picker.binding.rvLanguage
        // The country list loads in the background, so it is polled up to 40 times until fr_FR
        // appears. pos stays -1 if it never does.
        var pos = -1
        for (i in 0 until 40) {
            settle()
            pos = (rv.adapter as CountryAdapter).currentList.indexOfFirst { it is CountryItem && it.country.langCode == "fr_FR" }
            if (pos >= 0) break
        }
        // Scrolls first, so the France row is bound before its holder is looked up.
        rv.scrollToPosition(pos)
        AppTestSupport.idle()
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        settle()
        // Closing the picker returns to the phrase screen with the new language.
        picker.binding.btnClose.performClick()
        settle()
        assertEquals("France", frag.binding.tvLanguage.text.toString())
        // The flag is checked by the drawable resource it was created from.
        assertEquals(R.drawable.france, shadowOf(frag.binding.ivFlag.drawable).createdFromResId)
        val recognizer = startRecording()
        // fr_FR is handed to the recogniser as "fr".
        assertEquals("fr", recognizer.lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        recognizer.triggerOnResults(results("bonjour"))
        settle()
        // Marks the review as done, so the tap goes straight to translation.
        PrefManager.hadReviewed = true
        row(0).performClick()
        // Gives the translate request time to reach TranslateServer.
        settle()
        // the phrase is translated from the language it was said in
        assertTrue(TranslateServer.requests().single()["sl"]!!.startsWith("fr"))
    }

    @Test
    fun tapRecent_failures_toastAndSpeakNothing() {
        openWithTranslateServer()
        // Review already done, so the tap goes straight to translation.
        PrefManager.hadReviewed = true
        row(0).performClick()
        // Gives the translation and the engine's creation time to finish.
        settle()
        // the engine cannot speak the app's language
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        AppTestSupport.idle()
        // The unsupported language shows the not_support toast.
        assertEquals(str(R.string.not_support), latestToast())
        assertNull(tts.lastSpokenText)
        // the request fails (a new phrase: answers are kept in the HTTP cache for a minute)
        TranslateServer.stop()
        // Records a second phrase, which becomes row 0.
        recordPhrase("good night")
        row(0).performClick()
        settle()
        // The failed request shows the generic error toast.
        assertEquals(str(R.string.an_error_occurred), latestToast())
        // lastSpokenText stays null across both failures.
        assertNull(tts.lastSpokenText)
    }

    // The recents and translate steps join their requests with withLatestFrom: a source that ends ends
    // the joined flow, though the other (a state flow) never does.
    @Test
    fun withLatestFrom_endsWithItsSourceThoughTheOtherNeverEnds() = runBlocking {
        // flowOf ends after two values while MutableStateFlow never completes; each source value
        // pairs with the latest state value, 1.
        val joined = flowOf("a", "b").withLatestFrom(MutableStateFlow(1)) { s, n -> "$s$n" }
        // The timeout turns a join that never ends into a failure after five seconds instead of a
        // hang.
        assertEquals(listOf("a1", "b1"), withTimeout(5000) { joined.toList() })
    }

    @Test
    fun leavingWhileListening_releasesTheRecogniser() {
        openTranslate()
        // The recogniser is live when Back is pressed.
        val recognizer = startRecording()
        // Back is sent through the dispatcher, as the system back gesture would be.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        settle()
        // Leaving must destroy the recogniser, not just stop it.
        assertTrue(recognizer.isDestroyed)
        // Back has left the phrase screen.
        assertTrue(host().childFragmentManager.primaryNavigationFragment !is TranslateFragment)
    }

    @Test
    fun selection_longPressTapsSelectAllDeleteDone() {
        openTranslate()
        // Records three phrases; newest first, so the list reads three, two, one.
        listOf("one", "two", "three").forEach(::recordPhrase)
        assertEquals(listOf("three", "two", "one"), rowTexts())
        // A long press on the middle row enters selection mode and selects that row.
        row(1).performLongClick()
        settle()
        val b = frag.binding
        assertEquals(View.VISIBLE, b.selectionView.visibility)
        assertEquals(View.VISIBLE, b.btnDoneSelection.visibility)
        // Selection mode hides the language button.
        assertEquals(View.GONE, b.btnLanguage.visibility)
        assertEquals(listOf(false, true, false), (0..2).map(::rowSelected))
        // Delete is enabled while a row is selected.
        assertTrue(b.btnDelete.isEnabled)
        row(1).performClick() // a tap toggles
        settle()
        assertEquals(listOf(false, false, false), (0..2).map(::rowSelected))
        // With nothing selected, delete is disabled.
        assertFalse(b.btnDelete.isEnabled)
        // Select all marks every row.
        b.btnSelectAll.performClick()
        settle()
        assertEquals(listOf(true, true, true), (0..2).map(::rowSelected))
        // Once all rows are selected, the button offers to deselect all.
        assertEquals(str(R.string.deselect_all), b.btnSelectAll.text.toString())
        b.btnSelectAll.performClick()
        settle()
        assertEquals(listOf(false, false, false), (0..2).map(::rowSelected))
        // After deselecting, the button's label returns to select all.
        assertEquals(str(R.string.select_all), b.btnSelectAll.text.toString())
        // Selects the first and last rows, so deleting leaves only the middle one, "two".
        row(0).performClick()
        row(2).performClick()
        settle()
        b.btnDelete.performClick()
        settle()
        assertEquals(listOf("two"), rowTexts())
        assertEquals(View.GONE, b.selectionView.visibility) // deleting leaves the mode
        row(0).performLongClick()
        settle()
        // Done leaves selection mode without deleting anything.
        b.btnDoneSelection.performClick()
        settle()
        assertEquals(View.GONE, b.selectionView.visibility)
        assertEquals(View.VISIBLE, b.btnLanguage.visibility)
        // Outside the mode the check icons are hidden.
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.iv_select)!!.visibility)
        assertFalse(rowSelected(0)) // leaving the mode clears the selection
    }
}
