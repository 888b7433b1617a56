// Part of the local stand-in for the unreachable voice-assistant server: measures the posted speech and makes the reply audio.
package servers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * What the stand-in "hears" in a recording of 16-bit little-endian mono PCM (a WAV file's "data"
 * chunk is used if the bytes start with a RIFF header): the recording is cut into 20 ms frames; a
 * frame is voiced when its RMS level reaches {@link #VOICED_RMS} (about -36 dBFS); voiced frames
 * less than 200 ms apart belong to one segment (a "word"), and segments shorter than 60 ms are
 * dropped as clicks. The pitch is estimated from the zero crossings of the voiced frames.
 */
final class SpeechSignal {
    static final int VOICED_RMS = 500;
    private static final int FRAME_MS = 20;
    private static final int MAX_GAP_FRAMES = 10;
    private static final int MIN_SEGMENT_FRAMES = 3;

    final int sampleRate;
    final int samples;
    /** Number of voiced segments ("words"). */
    final int segments;
    /** Total voiced time, in milliseconds. */
    final int voicedMillis;
    /** Length of each kept segment, in milliseconds. */
    final int[] segmentMillis;
    /** Estimated pitch of the voiced frames in Hz, 0 when nothing is voiced. */
    final int pitchHz;

    private SpeechSignal(int sampleRate, int samples, int[] segmentMillis, int voicedMillis, int pitchHz) {
        this.sampleRate = sampleRate;
        this.samples = samples;
        this.segmentMillis = segmentMillis;
        this.segments = segmentMillis.length;
        this.voicedMillis = voicedMillis;
        this.pitchHz = pitchHz;
    }

    static SpeechSignal analyse(byte[] audio, int sampleRate) {
        int offset = 0;
        int length = audio.length;
        if (length >= 12 && new String(audio, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")) {
            // Walk the chunks to "data"; a WAV header's own rate wins over the event's.
            int pos = 12;
            while (pos + 8 <= audio.length) {
                String id = new String(audio, pos, 4, StandardCharsets.US_ASCII);
                int size = le32(audio, pos + 4);
                if (id.equals("fmt ") && pos + 16 <= audio.length) {
                    sampleRate = le32(audio, pos + 12);
                }
                if (id.equals("data")) {
                    offset = pos + 8;
                    length = Math.min(size, audio.length - offset);
                    break;
                }
                pos += 8 + size + (size & 1);
            }
        }
        int count = Math.max(0, length / 2);
        short[] pcm = new short[count];
        for (int i = 0; i < count; i++) {
            pcm[i] = (short) ((audio[offset + 2 * i] & 0xff) | (audio[offset + 2 * i + 1] << 8));
        }
        int frame = Math.max(1, sampleRate * FRAME_MS / 1000);
        int frames = count / frame;
        boolean[] voiced = new boolean[frames];
        long crossings = 0;
        int voicedFrames = 0;
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            for (int i = f * frame; i < (f + 1) * frame; i++) {
                sum += (double) pcm[i] * pcm[i];
            }
            voiced[f] = Math.sqrt(sum / frame) >= VOICED_RMS;
            if (voiced[f]) {
                voicedFrames++;
                for (int i = Math.max(1, f * frame); i < (f + 1) * frame; i++) {
                    if ((pcm[i - 1] < 0) != (pcm[i] < 0)) {
                        crossings++;
                    }
                }
            }
        }
        java.util.List<Integer> kept = new java.util.ArrayList<>();
        int f = 0;
        while (f < frames) {
            if (!voiced[f]) {
                f++;
                continue;
            }
            int start = f;
            int last = f;
            int voicedInSegment = 0;
            while (f < frames && f - last <= MAX_GAP_FRAMES) {
                if (voiced[f]) {
                    last = f;
                    voicedInSegment++;
                }
                f++;
            }
            if (voicedInSegment >= MIN_SEGMENT_FRAMES) {
                kept.add((last - start + 1) * FRAME_MS);
            }
            f = last + 1;
        }
        int[] segmentMillis = kept.stream().mapToInt(Integer::intValue).toArray();
        int voicedMillis = voicedFrames * FRAME_MS;
        int pitch = voicedFrames == 0 ? 0 : (int) Math.round(crossings / 2.0 / (voicedFrames * frame / (double) sampleRate));
        return new SpeechSignal(sampleRate, count, segmentMillis, voicedMillis, pitch);
    }

    private static int le32(byte[] b, int i) {
        return (b[i] & 0xff) | (b[i + 1] & 0xff) << 8 | (b[i + 2] & 0xff) << 16 | (b[i + 3] & 0xff) << 24;
    }

    /**
     * The reply speech: a WAV file (RIFF, PCM 16-bit mono, 16 kHz) with one beep per heard
     * segment, each as long as its segment (clamped to 120..600 ms) with 100 ms of silence between,
     * at the heard pitch clamped to 220..880 Hz. 10 ms ramps at each end avoid clicks.
     */
    byte[] replyWav() {
        int rate = 16000;
        int frequency = Math.max(220, Math.min(880, pitchHz));
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        int ramp = rate / 100;
        for (int s = 0; s < segments; s++) {
            if (s > 0) {
                pcm.writeBytes(new byte[rate / 10 * 2]);
            }
            int n = rate * Math.max(120, Math.min(600, segmentMillis[s])) / 1000;
            for (int i = 0; i < n; i++) {
                double envelope = Math.min(1.0, Math.min(i, n - 1 - i) / (double) ramp);
                int v = (int) Math.round(0.4 * Short.MAX_VALUE * envelope * Math.sin(2 * Math.PI * frequency * i / rate));
                pcm.write(v & 0xff);
                pcm.write((v >> 8) & 0xff);
            }
        }
        return wav(pcm.toByteArray(), rate);
    }

    static byte[] wav(byte[] pcm, int rate) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + pcm.length);
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        writeLe32(out, 36 + pcm.length);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        writeLe32(out, 16);
        out.write(1); out.write(0);      // PCM
        out.write(1); out.write(0);      // mono
        writeLe32(out, rate);
        writeLe32(out, rate * 2);        // byte rate
        out.write(2); out.write(0);      // block align
        out.write(16); out.write(0);     // bits per sample
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        writeLe32(out, pcm.length);
        out.writeBytes(pcm);
        return out.toByteArray();
    }

    private static void writeLe32(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
        out.write((v >> 16) & 0xff);
        out.write((v >> 24) & 0xff);
    }
}
