/*
 * Writes each spoken answer to a cache file and plays it through a reused MediaPlayer. When
 * playback fails, the error is logged instead of thrown.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import com.base.a239_alexanew.alexavoiceservice.connect.AvsSpeakItem
import java.io.File
import java.io.IOException

/**
 * Plays the assistant's answers. [value] is the current player; the reply handling swaps in its
 * own player for an AudioPlayer stream.
 */
class AudioPlayer(private val context: Context) {
    @JvmField
    var value: MediaPlayer? = MediaPlayer()

    /** Plays the speech audio of a Speak directive, from the start. */
    fun play(item: AvsSpeakItem) {
        // Empty audio is skipped. The parser gives empty audio to a Speak directive whose cid
        // matched no part.
        if (item.audio.isEmpty()) return
        try {
            // The same file name is used every time, so each answer overwrites the previous one.
            val file = File(context.cacheDir, "avs_speech.mp3")
            file.writeBytes(item.audio)
            val player = value ?: MediaPlayer().also { value = it }
            // reset returns the player to the idle state, the only state in which setDataSource is
            // accepted. prepare then blocks until the file is ready to play.
            player.reset()
            player.setDataSource(file.path)
            player.prepare()
            player.start()
        } catch (e: IOException) {
            Log.w(TAG, "Cannot play the answer", e)
        } catch (e: RuntimeException) {
            Log.w(TAG, "Cannot play the answer", e)
        }
    }

    fun stop() {
        val player = value ?: return
        try {
            // A player that is not playing is left alone. isPlaying throws IllegalStateException
            // on a released player, which is caught below.
            if (player.isPlaying) player.stop()
        } catch (e: IllegalStateException) {
            Log.w(TAG, "Player was not ready", e)
        }
    }

    private companion object {
        const val TAG = "AudioPlayer"
    }
}
