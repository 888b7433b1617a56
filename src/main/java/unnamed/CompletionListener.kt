/*
 * Attach it with setOnCompletionListener; once released, the player cannot be reused.
 */
package unnamed

import android.media.MediaPlayer

/** Frees a one-shot player (the listening cue) once it has played. */
class CompletionListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        mp.release()
    }
}
