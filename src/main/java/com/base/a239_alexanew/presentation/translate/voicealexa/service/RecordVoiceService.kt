/*
 * A started service that records speech, sends it to the voice API and relays results to the app
 * through local broadcasts. A start request stops playback, plays a start cue, starts one
 * VoiceRecorder per instance and, six seconds later, runs a RecordRunnable on a new thread, while
 * a foreground notification with record and stop actions is posted at once. sendVoiceEvent posts
 * the bytes as a multipart event with a bearer token and gives CallbackAdapter either the parsed
 * items with the status code or null. onCreate must run first, since it creates the boundary
 * parser and audio player that the other methods use.
 */
package com.base.a239_alexanew.presentation.translate.voicealexa.service

import alexapp.echodot.echoplus.tap.com.R
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.base.a239_alexanew.alexavoiceservice.connect.AvsSpeakItem
import com.base.a239_alexanew.alexavoiceservice.connect.Event
import com.base.a239_alexanew.alexavoiceservice.connect.createSpeechEvent
import com.base.a239_alexanew.presentation.translate.voicealexa.model.TransferWeather
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException
import unnamed.ApiResponse
import unnamed.AppPreferences
import unnamed.AudioPlayer
import unnamed.AvsResponseParser
import unnamed.AvsSettings
import unnamed.CallbackAdapter
import unnamed.CompletionListener
import unnamed.HttpClientHolder
import unnamed.MultipartBoundaryParser
import unnamed.NotificationChannels
import unnamed.RecordRunnable
import unnamed.VoiceRecorder

class RecordVoiceService : Service() {

    /**
     * Read by the play action, which plays only the first element and only when it is an
     * AvsSpeakItem; null or empty does nothing.
     */
    var speakItems: List<Any?>? = null

    /**
     * Created on the first start request and reused afterwards; once recordingStarted is true,
     * later start requests skip start() but still launch a new RecordRunnable after the delay.
     */
    var recorder: VoiceRecorder? = null
    var recordingStarted = false
    val sampleRate = 16000
    /**
     * Cancelled in onDestroy; a cancelled scope runs nothing launched afterwards, so pending start
     * work ends with the service.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    var audioPlayer: AudioPlayer? = null
    /**
     * Set in onCreate; while it is null sendVoiceEvent returns before building a callback, so no
     * handler is told anything.
     */
    var apiClient: MultipartBoundaryParser? = null

    // Sends the recorded speech as a multipart event request and hands the parsed result to the callback.
    fun sendVoiceEvent(voice: ByteArray) {
        Log.d("112233", "Co toi day")
        val client = apiClient ?: return
        // The reply handling shared with both voice screens: it stores and plays the directives,
        // broadcasts the answer and resends these bytes after a refused token.
        val callback = CallbackAdapter(0, this, voice)
        val context = client.context
        try {
            // The URL is the configured API base, then "/", then the version string resource, then
            // "/events".
            val url = AvsSettings.apiBase(context) + "/" +
                context.getString(R.string.alexa_api_version) + "/events"
            val requestBuilder = Request.Builder()
            requestBuilder.url(url)
            requestBuilder.addHeader(
                "Authorization",
                "Bearer " + AppPreferences.preferences?.getString("key_token", "")
            )
            val metadata = Event.createSpeechEvent()
            val bodyBuilder = MultipartBody.Builder()
            bodyBuilder.setType(MultipartBody.FORM)
            // Metadata goes in first as JSON and the audio second as an octet-stream part named
            // speech.wav; parts keep this order in the body.
            bodyBuilder.addFormDataPart(
                "metadata",
                "metadata",
                RequestBody.create("application/json; charset=UTF-8".toMediaType(), metadata)
            )
            bodyBuilder.addFormDataPart(
                "audio",
                "speech.wav",
                RequestBody.create("application/octet-stream".toMediaType(), voice)
            )
            requestBuilder.post(bodyBuilder.build())
            val request = requestBuilder.build()
            // The shared client's synchronous execute blocks the calling thread until the reply
            // arrives, so callers must run this off the main thread.
            val call = HttpClientHolder.getClient().newCall(request)
            try {
                // Same as call.execute, but recorded by Firebase Performance Monitoring.
                val response = FirebasePerfOkHttpClient.execute(call)
                // 204 carries no content: items stay null below, but the code still reaches the
                // callback.
                if (response.code == 204) {
                    Log.w(client.logTag, "Received a 204 response code from Amazon, is this expected?")
                }
                val body = response.body!!
                val code = response.code
                // The parser reads from the body stream, so the body is closed only after parsing
                // finishes, whether it succeeds or throws.
                val items = try {
                    if (code == 204) null else AvsResponseParser.parse(
                        body.byteStream(),
                        client.getBoundary(response)
                    )
                } finally {
                    body.close()
                }
                val apiResponse = ApiResponse()
                apiResponse.items = items
                apiResponse.code = code
                callback.handleResponse(apiResponse)
            } catch (e: IOException) {
                e.message
                callback.handleResponse(null)
            }
        } catch (e: Exception) {
            e.message
            callback.handleResponse(null)
        }
    }

    /**
     * Receivers tell broadcasts apart by the ACTION_UPDATE_DATA extra; here it is always
     * ACTION_TRANSFER_NOT_UI, with no other payload.
     */
    fun broadcastTransferUpdate(action: String) {
        val transferNotificationIntent = Intent(action)
        val bundle = Bundle()
        bundle.putString(ACTION_UPDATE_DATA, ACTION_TRANSFER_NOT_UI)
        transferNotificationIntent.putExtras(bundle)
        LocalBroadcastManager.getInstance(this@RecordVoiceService).sendBroadcast(transferNotificationIntent)
    }

    /**
     * The caller picks the ACTION_UPDATE_DATA tag; the icon string travels under ACTION_URL.
     */
    fun broadcastNotification(action: String, updateData: String, title: String, content: String, icon: String) {
        val transferNotificationIntent = Intent(action)
        val bundle = Bundle()
        bundle.putString(ACTION_TITLE, title)
        bundle.putString(ACTION_CONTENT, content)
        bundle.putString(ACTION_URL, icon)
        bundle.putString(ACTION_UPDATE_DATA, updateData)
        transferNotificationIntent.putExtras(bundle)
        LocalBroadcastManager.getInstance(this@RecordVoiceService).sendBroadcast(transferNotificationIntent)
    }

    /**
     * Tagged ACTION_UPDATE_DATA_WEATHER, with the parcelled weather under ACTION_TRANSFER_WEATHER.
     */
    fun broadcastWeather(action: String, weather: TransferWeather) {
        val transferWeatherIntent = Intent(action)
        val bundle = Bundle()
        bundle.putString(ACTION_UPDATE_DATA, ACTION_UPDATE_DATA_WEATHER)
        bundle.putParcelable(ACTION_TRANSFER_WEATHER, weather)
        transferWeatherIntent.putExtras(bundle)
        LocalBroadcastManager.getInstance(this@RecordVoiceService).sendBroadcast(transferWeatherIntent)
    }

    override fun onCreate() {
        // Both helpers receive this service as their context.
        apiClient = MultipartBoundaryParser(this)
        audioPlayer = AudioPlayer(this)
        super.onCreate()
    }

    override fun onBind(intent: Intent): IBinder? {
        // Binding is not offered; all work arrives through start intents.
        return null
    }

    companion object {
        @JvmField
        var notificationManager: NotificationManager? = null

        const val ACTION_START_RECORD = "ACTION_START_RECORD"
        const val ACTION_STOP_SERVICE = "ACTION_STOP_SERVICE"
        const val ACTION_PAUSE_AUDIO = "ACTION_PAUSE_AUDIO"
        const val ACTION_STOP_AUDIO = "ACTION_STOP_AUDIO"
        const val ACTION_PLAY_AUDIO = "ACTION_PLAY_AUDIO"
        const val ACTION_UPDATE_DATA = "ACTION_UPDATE_DATA"
        const val ACTION_TRANSFER_NOT_UI = "ACTION_TRANSFER_NOT_UI"
        const val ACTION_UPDATE_DATA_WEATHER = "ACTION_UPDATE_DATA_WEATHER"
        const val ACTION_TRANSFER_WEATHER = "ACTION_TRANSFER_WEATHER"
        const val ACTION_TITLE = "ACTION_TITLE"
        const val ACTION_CONTENT = "ACTION_CONTENT"
        const val ACTION_URL = "ACTION_URL"

        /**
         * On Android 8 and later the notification shows only if a channel with this id exists when
         * it is posted.
         */
        const val STRING_CHANNEL_ID = "record.voice"
        const val STRING_CONTENT_TITLE = "The Stop to record"
        const val STRING_START_TITLE = "Voice"
        const val STRING_CANCEL_TITLE = "Stop"
        /**
         * Passed to startForeground as the notification id, which Android requires to be nonzero.
         */
        const val STRING_NOTIFICATION_REQUEST_CODES = 3
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With START_STICKY the system may restart the service with a null intent; there is no
        // command then, so it stops and asks not to be restarted.
        if (intent == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        // A null or unknown action does nothing and falls through to START_STICKY.
        intent.action?.let { action ->
            when (action) {
                ACTION_START_RECORD -> {
                    // Stops any reply still playing before the start cue sounds.
                    audioPlayer?.stop()
                    scope.launch {
                        val mediaPlayer = MediaPlayer.create(
                            this@RecordVoiceService,
                            R.raw.audiocue1_start_listening
                        )
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                        mediaPlayer.setOnCompletionListener(CompletionListener())
                        mediaPlayer.start()
                        // Keeps one recorder start per instance: repeated start taps reuse the
                        // running recorder.
                        if (!recordingStarted) {
                            if (recorder == null) {
                                recorder = VoiceRecorder(sampleRate)
                            }
                            recorder?.start()
                            recordingStarted = true
                        }
                        // Suspends without blocking, so cancellation ends it: a request at 0 s
                        // starts its runnable at about 6 s unless onDestroy cancels first.
                        delay(6000)
                        if (recorder != null) {
                            // A plain thread, not a coroutine, so scope.cancel does not stop it
                            // once started.
                            val thread = Thread(RecordRunnable(this@RecordVoiceService))
                            thread.start()
                        }
                    }.invokeOnCompletion { cause ->
                        // Cancelled by onDestroy, perhaps after the recorder started: release the
                        // microphone here too, as onDestroy may have run before it existed.
                        if (cause != null) recorder?.stop()
                    }

                    // The notification is built now, while the coroutine still waits, so
                    // startForeground runs at once rather than after six seconds.
                    notificationManager =
                        this@RecordVoiceService.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    when {
                        // Notification channels exist only from Android 8, so older versions skip
                        // creating one.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                            NotificationChannels.init()
                            val channel = NotificationChannels.create()
                            notificationManager?.createNotificationChannel(channel)
                        }
                    }
                    val builder = NotificationCompat.Builder(this@RecordVoiceService, STRING_CHANNEL_ID)

                    builder.setContentTitle(STRING_CONTENT_TITLE)
                    builder.setSmallIcon(R.drawable.ic_record)
                    val pendingIntent =
                        Intent(this.application, RecordVoiceService::class.java)
                            .setAction(ACTION_START_RECORD)
                    // Both PendingIntents use request code 0 but differ by action, so Android
                    // keeps them distinct; FLAG_CANCEL_CURRENT replaces any earlier one with the
                    // same action.
                    val startPendingIntent = PendingIntent.getService(
                        this@RecordVoiceService,
                        0,
                        pendingIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    builder.addAction(
                        R.drawable.ic_record,
                        STRING_START_TITLE,
                        startPendingIntent
                    )

                    val pausePendingIntent = Intent(this.application, RecordVoiceService::class.java)
                        .setAction(ACTION_STOP_SERVICE)
                    val stopPendingIntent = PendingIntent.getService(
                        this@RecordVoiceService,
                        0,
                        pausePendingIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    builder.addAction(R.drawable.ic_cancel, STRING_CANCEL_TITLE, stopPendingIntent)
                    val notification = builder.build()
                    // Each start request reposts under the same id, replacing the previous
                    // notification.
                    startForeground(STRING_NOTIFICATION_REQUEST_CODES, notification)
                }
                ACTION_STOP_SERVICE -> {
                    // stopSelf leads to onDestroy, which stops playback, cancels pending start
                    // work and stops the recorder.
                    stopSelf()
                }
                ACTION_PAUSE_AUDIO -> {

                }
                ACTION_STOP_AUDIO -> {
                    // Stops only playback; recording and the service keep running.
                    audioPlayer?.stop()
                }
                ACTION_PLAY_AUDIO -> {
                    // Only the first item is played; the rest of the list is ignored here.
                    speakItems?.let {
                        if (it.isNotEmpty()) {
                            when (it[0]) {
                                is AvsSpeakItem -> {
                                    audioPlayer?.play(it[0] as AvsSpeakItem)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Asks the system to recreate the service if it is killed; a restart delivers a null
        // intent, handled at the top.
        return START_STICKY
    }

    override fun onDestroy() {
        audioPlayer?.stop()
        // A start request still waiting on its six seconds must not record or send after this.
        scope.cancel()
        // The recorder lives as long as this service instance, so the microphone is released here.
        recorder?.stop()
        super.onDestroy()
    }
}
