/*
 * start opens the microphone and spawns a reader thread that appends each chunk it reads to a
 * shared buffer, trimming it to the newest bytes. consumeRecording drains that buffer, and stop
 * ends the loop and releases the recorder. The buffer is guarded by this object's monitor, and the
 * volatile flag tells the thread when to stop. Calling start while already recording does nothing.
 */
package unnamed

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import java.io.ByteArrayOutputStream

/**
 * Records 16-bit mono PCM from the microphone at [sampleRate] on its own thread, keeping only the
 * latest [MAX_SECONDS] seconds until they are taken with [consumeRecording].
 */
class VoiceRecorder(private val sampleRate: Int) {
    private val buffer = ByteArrayOutputStream()
    private var audioRecord: AudioRecord? = null
    @Volatile
    private var recording = false

    @SuppressLint("MissingPermission")
    fun start() {
        if (recording) return
        val minSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // Twice the minimum buffer gives the reader slack. A non-positive minimum (an error code)
        // falls back to sampleRate bytes, which is half a second of 16-bit mono audio.
        val size = if (minSize > 0) minSize * 2 else sampleRate
        val record = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
        } catch (e: RuntimeException) {
            Log.w("VoiceRecorder", "Microphone not available", e)
            return
        }
        // A recorder that failed to initialize is released and start returns quietly, leaving
        // recording false.
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            return
        }
        audioRecord = record
        recording = true
        record.startRecording()
        Thread {
            val chunk = ByteArray(size)
            while (recording) {
                val read = record.read(chunk, 0, chunk.size)
                when {
                    read > 0 -> append(chunk, read)
                    // A negative read is an error code and ends the reader thread.
                    read < 0 -> break
                    // Nothing ready yet: wait a little rather than spin.
                    else -> Thread.sleep(10)
                }
            }
        }.start()
    }

    @Synchronized
    private fun append(chunk: ByteArray, length: Int) {
        buffer.write(chunk, 0, length)
        // Two bytes per sample: at 16000 Hz the limit is 192000 bytes for 6 seconds, and only the
        // newest 192000 bytes are kept.
        val limit = sampleRate * 2 * MAX_SECONDS
        if (buffer.size() > limit) {
            val kept = buffer.toByteArray().let { it.copyOfRange(it.size - limit, it.size) }
            buffer.reset()
            buffer.write(kept)
        }
    }

    /** The audio recorded since the last call, at most [MAX_SECONDS] seconds of it. */
    @Synchronized
    fun consumeRecording(): ByteArray {
        // Taking and clearing happen under one lock, so no chunk the reader appends is lost
        // between the two steps.
        val bytes = buffer.toByteArray()
        buffer.reset()
        return bytes
    }

    fun stop() {
        // Cleared first, so the reader thread leaves its loop after its current read.
        recording = false
        audioRecord?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                Log.w("VoiceRecorder", "Recorder was not started", e)
            }
            it.release()
        }
        audioRecord = null
    }

    private companion object {
        const val MAX_SECONDS = 6
    }
}
