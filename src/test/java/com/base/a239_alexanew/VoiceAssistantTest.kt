/*
 * Walks the voice assistant from the home dialog's chat row onward. It covers microphone and
 * notification permissions, the get-started and sign-in screens, recording in RecordVoiceService,
 * the exchange with AssistantServer, and playback and result screens. setUp points the app at
 * AssistantServer through avs.api.url and avs.token.url and gives every MediaPlayer a 60 s length;
 * tearDown clears both and destroys any service held in the service field. The later tests check
 * the rules the steps rest on: multipart reply parsing, player replacement, weather card fields
 * and the Pkce challenge. Helpers read navigation through the NavHostFragment, click views on the
 * current screen, answer permission requests by hand and poll with waitFor.
 */
package com.base.a239_alexanew

import alexapp.echodot.echoplus.tap.com.R
import android.Manifest
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingClient
import com.base.a239_alexanew.alexavoiceservice.connect.AudioPlayerDirective
import com.base.a239_alexanew.alexavoiceservice.connect.AvsSpeakItem
import com.base.a239_alexanew.alexavoiceservice.connect.Header
import com.base.a239_alexanew.alexavoiceservice.connect.Payload
import com.base.a239_alexanew.alexavoiceservice.connect.RenderTemplateDirective
import com.base.a239_alexanew.presentation.main.MainActivity
import com.base.a239_alexanew.presentation.subscription.SubscriptionActivity
import com.base.a239_alexanew.presentation.translate.voicealexa.Pkce
import com.base.a239_alexanew.presentation.translate.voicealexa.model.TransferWeather
import com.base.a239_alexanew.presentation.translate.voicealexa.service.RecordVoiceService
import com.base.a239_alexanew.util.PrefManager
import com.google.gson.Gson
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import servers.AssistantServer
import unnamed.ApiResponse
import unnamed.AppPreferences
import unnamed.AvsResponseParser
import unnamed.CallbackAdapter
import unnamed.MultipartBoundaryParser
import unnamed.SessionStore
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.PI
import kotlin.math.sin

/** The voice assistant, from the home voice dialog's chat row to the assistant's answer. */
@RunWith(AndroidJUnit4::class)
class VoiceAssistantTest {
    /**
     * A getter, so every use asks the provider afresh for the application context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by openChatRow; tearDown checks isInitialized because some tests never launch the
     * activity.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * Holds the RecordVoiceService a test built, so helpers can send it more intents and tearDown
     * can destroy it.
     */
    private var service: ServiceController<RecordVoiceService>? = null

    @Before
    fun setUp() {
        // Every MediaPlayer source reports a 60 000 ms duration and no preparation delay, so
        // players can prepare and start in Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Points the app's assistant calls at AssistantServer for the whole test.
        System.setProperty("avs.api.url", AssistantServer.apiBase())
        // Points token requests at AssistantServer.
        System.setProperty("avs.token.url", AssistantServer.tokenUrl())
    }

    @After
    fun tearDown() {
        // Null when a test never built the service.
        service?.destroy()
        if (::scenario.isInitialized) scenario.close()
        // The URLs are system properties, so they would reach later tests in this JVM if left set.
        System.clearProperty("avs.api.url")
        System.clearProperty("avs.token.url")
        // Clears the microphone source, so a later test's recording reads no left-over audio.
        ShadowAudioRecord.clearSource()
        // Resets shared preferences and app state between tests.
        AppTestSupport.resetAppState()
    }

    @Test
    fun chatRowAsksForMicrophoneAndDenialsShowTheirDialogs() {
        // The chat row opens with no permissions granted.
        openChatRow()
        // Without the permission, the chat row lands on the microphone screen.
        assertEquals(R.id.translateMicVoiceFragment, destination())
        click(R.id.tvEnablePermission)
        // The request sent by the enable button must name both the microphone and notifications.
        val first = shadowOf(activity()).lastRequestedPermission
        assertTrue(Manifest.permission.RECORD_AUDIO in first.requestedPermissions)
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in first.requestedPermissions)

        // Denied with the rationale flag set, so the screen may ask again and shows the record
        // permission dialog.
        answerPermissions(granted = false, rationale = true)
        dialogPositive(R.string.record_permission_message)
        val again = shadowOf(activity()).lastRequestedPermission
        // A new request object, not the first, shows that OK asked again.
        assertTrue("OK asks again", again !== first)

        // Denied with the rationale flag cleared, which the screen treats as permanent.
        answerPermissions(granted = false, rationale = false)
        // Clears earlier starts, so the next started activity is the one the dialog opens.
        shadowOf(app).clearNextStartedActivities()
        dialogPositive(R.string.rationale_permission_message)
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings screen is opened for this package through a package: URI.
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    @Test
    fun grantedMicrophoneShowsGetStartedWhoseNextOpensSignIn() {
        openChatRow()
        click(R.id.tvEnablePermission)
        // Granting both permissions moves the flow on.
        answerPermissions(granted = true)
        // A granted permission leads to get started while that screen is still due.
        assertEquals(R.id.translateGetStartedFragment, destination())
        click(R.id.tvNext)
        // Next on get started leads to sign-in.
        assertEquals(R.id.translateLoginFragment, destination())
    }

    @Test
    fun grantWithoutGetStartedGoesToRecordWhenSignedInElseToSignIn() {
        // With get started turned off, a grant skips that screen.
        PrefManager.isShowGetStarted = false
        openChatRow()
        click(R.id.tvEnablePermission)
        answerPermissions(granted = true)
        // Not signed in yet, so the grant leads straight to sign-in.
        assertEquals(R.id.translateLoginFragment, destination())

        // Goes back to the microphone screen, so its button can be clicked again with a stored
        // token.
        nav().popBackStack()
        AppTestSupport.idle(1)
        // A token stored under key_token counts as signed in; commit writes it before the click
        // reads it.
        AppPreferences.preferences!!.edit().putString("key_token", "Atza|stored").commit()
        // The permission is already granted, so this click raises no new request and navigates at
        // once.
        click(R.id.tvEnablePermission)
        assertEquals(R.id.translateRecordVoiceFragment, destination())
    }

    @Test
    fun signInTradesTheCodeForATokenAndOpensTheRecordScreen() {
        signIn()
        // SessionStore holds the token taken from AssistantServer's answer.
        assertTrue(SessionStore.token().startsWith("Atza|"))
        // expire_time is an epoch value in milliseconds.
        val expiry = AppPreferences.preferences!!.getLong("expire_time", 0L)
        // After sign-in, expire_time must fall within the 60 000 ms that end at now + EXPIRES_IN ×
        // 1000. The window allows for the time between the token's receipt and this check.
        val inOneHour = System.currentTimeMillis() + AssistantServer.EXPIRES_IN * 1000L
        assertTrue("expiry $expiry", expiry in inOneHour - 60_000..inOneHour)
    }

    @Test
    fun voiceButtonOfANonSubscriberOpensThePaywall() {
        // Permissions granted and a token stored, but no purchase, so the user is a signed-in
        // non-subscriber.
        grantPermissions()
        AppPreferences.preferences!!.edit().putString("key_token", "Atza|stored").commit()
        openChatRow()
        // Granted and signed in, the chat row goes straight to the record screen.
        assertEquals(R.id.translateRecordVoiceFragment, destination())
        // Clears earlier starts, so the next started activity is the one the voice button opens.
        shadowOf(app).clearNextStartedActivities()
        // Tapping the voice button as a non-subscriber opens the paywall.
        click(R.id.lottieVoice)
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // No RecordVoiceService start either: the paywall takes the place of recording.
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    @Test
    fun subscribersRecordingReachesTheAssistantAndItsSpokenAnswerIsPlayed() {
        // Records a purchase before sign-in, so the voice button records instead of opening the
        // paywall.
        BillingClient.recordPurchaseForTest("premium_month")
        signIn()
        // One tone burst gives one recognize event; the wait ends when the service's toast reports
        // playback.
        val event = recordWords(1) { ShadowToast.getTextOfLatestToast() == "Listen to alexa speak" }.single()
        // AssistantServer accepted the event.
        assertEquals(200, event.status)
        assertEquals(1, event.segments)
        // The event's metadata names the Recognize event.
        assertTrue(event.metadata.contains("\"Recognize\""))
        // The assistant's spoken answer is playing.
        assertEquals(ShadowMediaPlayer.State.STARTED, playerState())
        // After a spoken answer the app stays on the record screen.
        assertEquals(R.id.translateRecordVoiceFragment, destination())
        // The audio row becomes visible on the record screen.
        assertEquals(View.VISIBLE, screen().requireView().findViewById<View>(R.id.lnAudio)!!.visibility)
    }

    @Test
    fun resultScreenShowsTheWeatherCardAndItsReplayAndStopWork() {
        BillingClient.recordPurchaseForTest("premium_month")
        signIn()
        // Three words are recorded, and the wait ends on the result screen, where the weather card
        // must show.
        recordWords(3) { destination() == R.id.translateResultVoiceFragment }
        assertEquals("Weather", text(R.id.tvTitleResult))
        assertTrue(text(R.id.tvTemparatureCurrent).endsWith("°"))
        // Every weekday's high and low views are looked up by name, e.g. tvTemparatureMonHight,
        // and must end in a degree sign.
        val days = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
        for (day in days) {
            assertTrue(day, text(resId("tvTemparature${day}Hight")).endsWith("°"))
            assertTrue(day, text(resId("tvTemparature${day}Low")).endsWith("°"))
        }
        // The close button must send ACTION_STOP_AUDIO, and handing that intent to the running
        // service stops the player.
        clickToService(R.id.imgClose, RecordVoiceService.ACTION_STOP_AUDIO)
        assertEquals(ShadowMediaPlayer.State.STOPPED, playerState())
        // The play button must send ACTION_PLAY_AUDIO, which starts the player again.
        clickToService(R.id.imgPlay, RecordVoiceService.ACTION_PLAY_AUDIO)
        assertEquals(ShadowMediaPlayer.State.STARTED, playerState())
    }

    @Test
    fun refusedTokenIsRefreshedAndTheRecordingSentAgain() {
        BillingClient.recordPurchaseForTest("premium_month")
        signIn()
        // Kept for comparison after the refresh.
        val oldToken = SessionStore.token()
        // From here on, AssistantServer refuses the access tokens it has issued.
        AssistantServer.expireAccessTokens()
        val events = recordWords(2) { destination() == R.id.translateResultVoiceFragment }
        // The first attempt is answered 403 and the resend after the refresh 200.
        assertEquals(listOf(403, 200), events.map { it.status })
        // The refresh stored a new token.
        assertNotEquals(oldToken, SessionStore.token())
        // Two bursts produce a result title that carries the word count.
        assertEquals("You said 2 words", text(R.id.tvTitleResult))
    }

    // ---- rules the steps rest on ----

    @Test
    fun multipartReplyIsSplitAtItsBoundaryIntoDirectivesWithTheirAudio() {
        // Any boundary text works, as long as the Content-Type header and the body use the same
        // one.
        val boundary = "reply-7f3"
        val audio = byteArrayOf(0x49, 0x44, 0x0d, 0x0a, 0x2d, 0x2d, 0x00, -1, 0x0d, 0x0a)
        // Each part begins with CRLF, the boundary line, its headers and a blank line. The body
        // ends with the closing delimiter, which adds two dashes.
        val body = ByteArrayOutputStream().apply {
            fun part(headers: String, content: ByteArray) {
                write("\r\n--$boundary\r\n$headers\r\n\r\n".toByteArray()); write(content)
            }
            // The Speak part refers to its audio by cid:speech-1, matched by the Content-ID
            // <speech-1> of the third part.
            part("Content-Type: application/json; charset=UTF-8", """{"directive":{"header":{"namespace":"SpeechSynthesizer","name":"Speak"},"payload":{"url":"cid:speech-1"}}}""".toByteArray())
            part("Content-Type: application/json", """{"directive":{"header":{"namespace":"TemplateRuntime","name":"RenderTemplate"},"payload":{"type":"BodyTemplate2","textField":"Hi"}}}""".toByteArray())
            part("Content-Type: application/octet-stream\r\nContent-ID: <speech-1>", audio)
            write("\r\n--$boundary--\r\n".toByteArray())
        }.toByteArray()
        // Only the Content-Type header and the body matter to the parsers; the request URL just
        // completes the builder.
        val response = Response.Builder().request(Request.Builder().url("http://127.0.0.1/").build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .header("Content-Type", "multipart/related; boundary=$boundary; type=\"application/json\"")
            .body(body.toResponseBody()).build()

        // The boundary is read from the boundary parameter of Content-Type, with a further
        // parameter after it.
        val found = MultipartBoundaryParser(app).getBoundary(response)
        assertEquals(boundary, found)
        // The same boundary as the header's last parameter, so the parser must also find it at the
        // end of the header.
        val boundaryLast = response.newBuilder().header("Content-Type", "multipart/related; boundary=$boundary").build()
        assertEquals(boundary, MultipartBoundaryParser(app).getBoundary(boundaryLast))
        // Two directives come back, not three: the binary part is attached to the Speak item
        // instead of returned on its own.
        val directives = AvsResponseParser.parse(body.inputStream(), found)
        assertEquals(2, directives.size)
        // The audio bytes must come back unchanged.
        assertArrayEquals(audio, (directives[0] as AvsSpeakItem).audio)
        // The template payload's textField is read from the second JSON part.
        assertEquals("Hi", (directives[1] as RenderTemplateDirective).payload!!.textField)
    }

    @Test
    fun serviceStoppedWhileListeningLeavesTheMicrophoneAndSendsNothing() {
        // Only events beyond this count could come from this test.
        val before = AssistantServer.receivedEvents().size
        val reads = AtomicInteger()
        // A microphone that never yields data and counts how often it is read.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean) =
                0.also { reads.incrementAndGet() }
        })
        val start = Intent(app, RecordVoiceService::class.java).setAction(RecordVoiceService.ACTION_START_RECORD)
        // Created, started and destroyed in one chain, so the service is torn down while
        // listening.
        Robolectric.buildService(RecordVoiceService::class.java, start).create().startCommand(0, 1).destroy()
        // Seven seconds for any late send to reach AssistantServer.
        Thread.sleep(7000)
        // Nothing reached AssistantServer.
        assertEquals(before, AssistantServer.receivedEvents().size)
        // The read count must not move over another 300 ms, which shows the recording loop has
        // ended.
        val readsSoFar = reads.get()
        Thread.sleep(300)
        assertEquals(readsSoFar, reads.get())
    }

    @Test
    fun audioPlayerDirectiveReleasesThePlayerItReplacesAndSkipsAMissingStream() {
        // create() alone, with no record command, leaves the service with only its initial player.
        service = Robolectric.buildService(RecordVoiceService::class.java).create()
        // The player the directive is expected to replace.
        val old = service!!.get().audioPlayer!!.value!!
        val reply = ApiResponse().apply {
            code = 200
            // A Play directive with an empty Payload, so there is no stream to play.
            items = listOf(AudioPlayerDirective(Header("AudioPlayer", "Play"), Payload()))
        }
        // The reply goes straight to handleResponse, with no network in between.
        CallbackAdapter(0, service!!.get(), ByteArray(0)).handleResponse(reply)
        // END is the shadow's state after release, so the replaced player was released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).state)
        // No stream means no new player; the live value is left null.
        assertEquals(null, service!!.get().audioPlayer!!.value)
    }

    @Test
    fun weatherCardKeepsTheHighAndLowOfTheDayAndOfEachForecastDay() {
        service = Robolectric.buildService(RecordVoiceService::class.java).create()
        // A weather template with a current value, the day's high and low, and two forecast days.
        val payload = Gson().fromJson("""{"type":"WeatherTemplate","title":{"mainTitle":"Weather"},
            "currentWeather":"15°","highTemperature":{"value":"19°"},"lowTemperature":{"value":"9°"},
            "weatherForecast":[{"day":"Mon","highTemperature":"21°","lowTemperature":"12°"},
            {"day":"Tue","highTemperature":"18°","lowTemperature":"7°"}]}""", Payload::class.java)
        var weather: TransferWeather? = null
        // Listens for the local broadcast the service sends to the record screen.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Captures the TransferWeather parcelable carried by the broadcast.
                weather = IntentCompat.getParcelableExtra(intent, RecordVoiceService.ACTION_TRANSFER_WEATHER, TransferWeather::class.java)
            }
        }, IntentFilter("ACTION_SEND_DATA_TO_UI_TRANSLATE_RECORD"))
        val reply = ApiResponse().apply {
            code = 200
            items = listOf(RenderTemplateDirective(Header("TemplateRuntime", "RenderTemplate"), payload))
        }
        // Handling the render directive is expected to broadcast the weather card.
        CallbackAdapter(0, service!!.get(), ByteArray(0)).handleResponse(reply)
        // Lets the local broadcast be delivered on the main looper.
        AppTestSupport.idle()
        // The day's high and low are copied from the value fields of the payload.
        assertEquals("19°" to "9°", weather!!.hightTemparature to weather!!.lowTemparature)
        // Forecast days keep their order, each with its own high and low.
        assertEquals(listOf("21°" to "12°", "18°" to "7°"),
            weather!!.listTemparature.map { it.temparatureHight to it.temparatureLow })
    }

    @Test
    fun pkceChallengeIsTheBase64UrlSha256OfTheVerifier() {
        val verifier = Pkce.generateVerifier()
        // 43 to 128 characters from the URL-safe base64 alphabet.
        assertTrue(verifier.matches(Regex("[A-Za-z0-9_-]{43,128}")))
        val sha256 = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))
        // The challenge must equal the SHA-256 of the verifier's ASCII bytes, encoded as URL-safe
        // base64 without padding.
        assertEquals(java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(sha256), Pkce.challengeS256(verifier))
    }

    // ---- steps ----

    private fun openChatRow() {
        // Marks the introduction as seen, so the app opens on home with its voice button.
        PrefManager.hadShowIntroduction2 = true
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // One idle pass lets the home screen lay out before its button is clicked.
        AppTestSupport.idle(1)
        click(R.id.btnVoiceAssistant)
        // The chat row belongs to the dialog, not the current screen, so it is clicked directly.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.chatVoice)!!.performClick()
        AppTestSupport.idle(1)
    }

    /**
     * Grants both permissions the microphone screen requests, so the flow skips that screen.
     */
    private fun grantPermissions() =
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)

    private fun signIn() {
        grantPermissions()
        openChatRow()
        // With permissions granted and no token, the chat row opens sign-in.
        assertEquals(R.id.translateLoginFragment, destination())
        click(R.id.tvLogin)
        // Sign-in goes over the network to AssistantServer, so it is polled instead of settled by
        // one idle pass.
        waitFor { destination() == R.id.translateRecordVoiceFragment }
    }

    /** Taps the voice button, runs the service it starts with a microphone that hears [words] tones, until [answered]. */
    private fun recordWords(words: Int, answered: () -> Boolean): List<AssistantServer.Recognized> {
        // Events already received are skipped; only those after this count are returned.
        val before = AssistantServer.receivedEvents().size
        // The microphone source is set before the click, so the service's first read hears the
        // tone bursts.
        ShadowAudioRecord.setSource(speech(words))
        click(R.id.lottieVoice)
        // The tap only sends a start intent and Robolectric does not run it, so the test builds
        // the service with that intent.
        val start = shadowOf(app).nextStartedService
        assertEquals(RecordVoiceService.ACTION_START_RECORD, start.action)
        // Start id 1; clickToService later reuses this instance with start id 2.
        service = Robolectric.buildService(RecordVoiceService::class.java, start).create().startCommand(0, 1)
        // Up to 30 seconds for the assistant's answer.
        waitFor(30, answered)
        return AssistantServer.receivedEvents().drop(before)
    }

    private fun clickToService(id: Int, action: String) {
        // Clears earlier service starts, so the next one is this click's.
        shadowOf(app).clearStartedServices()
        click(id)
        val intent = shadowOf(app).nextStartedService
        assertEquals(action, intent.action)
        // The same service instance receives the new intent with start id 2.
        service!!.withIntent(intent).startCommand(0, 2)
        AppTestSupport.idle()
    }

    /** A microphone source: [words] bursts of a 300 Hz tone (0.3 s, 0.4 s apart), then nothing. */
    private fun speech(words: Int): ShadowAudioRecord.AudioRecordSource {
        // At 16 000 samples a second, each word is 4800 samples of tone and 6400 of silence. That
        // is 11 200 samples or 22 400 bytes, within the 32 000 bytes allocated per word.
        val rate = 16000
        val pcm = ByteBuffer.allocate(rate * 2 * words).order(ByteOrder.LITTLE_ENDIAN)
        repeat(words) {
            // Amplitude 8000 at 300 cycles per second, written as little-endian 16-bit samples.
            for (i in 0 until rate * 3 / 10) pcm.putShort((8000 * sin(2 * PI * 300 * i / rate)).toInt().toShort())
            repeat(rate * 4 / 10) { pcm.putShort(0) }
        }
        // copyOf keeps only the bytes actually written, up to the buffer's position.
        val audio = pcm.array().copyOf(pcm.position())
        var offset = 0
        return object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // Hands out at most what was asked for, and 0 once the audio is spent.
                val n = minOf(sizeInBytes, audio.size - offset)
                System.arraycopy(audio, offset, audioData, offsetInBytes, n)
                offset += n
                return n
            }
        }
    }

    // ---- looking at the app ----

    private fun activity(): MainActivity {
        // onActivity runs its block on the main thread before returning, so current is set when it
        // is read.
        var current: MainActivity? = null
        scenario.onActivity { current = it }
        return current!!
    }

    /**
     * The host is looked up by its container id in the current activity.
     */
    private fun navHost() = activity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun nav() = navHost().navController
    /**
     * Null until the NavController has a current destination.
     */
    private fun destination() = nav().currentDestination?.id
    /**
     * The current screen is the host's primary navigation fragment; the !! fails when there is
     * none.
     */
    private fun screen(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!
    private fun text(id: Int) = screen().requireView().findViewById<TextView>(id)!!.text.toString()
    /**
     * Looks up an id by its resource name in this package; the result is 0 when none exists.
     */
    private fun resId(name: String) = app.resources.getIdentifier(name, "id", app.packageName)
    /**
     * The shadow state of the service's live player.
     */
    private fun playerState() = shadowOf(service!!.get().audioPlayer!!.value).state

    private fun click(id: Int) {
        // Clicks on the current screen only, so views in dialogs are reached another way.
        screen().requireView().findViewById<View>(id)!!.performClick()
        AppTestSupport.idle(1)
    }

    private fun answerPermissions(granted: Boolean, rationale: Boolean = true) {
        // The last request the activity shadow recorded, answered below in place of the system
        // dialog.
        val request = shadowOf(activity()).lastRequestedPermission
        // The rationale flag is set for every requested permission before the result is delivered.
        request.requestedPermissions.forEach {
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, rationale)
        }
        // A grant is recorded in the application shadow, so later permission checks see it.
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        // What the platform does when its permission dialog closes: a new request may be made.
        ReflectionHelpers.setField(activity(), "mHasCurrentPermissionsRequest", false)
        // Every requested permission gets the same result.
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        // One idle pass lets the screen act on the result.
        AppTestSupport.idle(1)
    }

    private fun dialogPositive(message: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's message picks which of the two dialogs is showing.
        assertEquals(app.getString(message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button carries out the dialog's action.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle(1)
    }

    private fun waitFor(seconds: Int = 15, done: () -> Boolean) {
        // Polls ten times a second: one main-looper pass, a check, then 100 ms of sleep; 15
        // seconds gives 150 rounds.
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        // On timeout the failure message gives the current destination and the statuses of all
        // received events.
        fail("timed out; on ${destination()}, events ${AssistantServer.receivedEvents().map { it.status }}")
    }
}
