/*
 * Collects JSON text in a char array that grows as needed and can be reused after release.
 */
package unnamed;

import java.util.Arrays;

/**
 * A growable character buffer that JSON text is written into. {@link #position} is the length
 * written so far.
 */
public final class JsonOutput {
    public char[] buffer = new char[128];
    public int position;

    /** Makes room for additional characters after oldSize; the buffer at least doubles when it grows. */
    public void ensureCapacity(int oldSize, int additional) {
        int newSize = oldSize + additional;
        // The buffer grows when the new size reaches its length, not only when it exceeds it. With
        // 128 chars, position 120 and 10 more, newSize is 130, so the array becomes max(130, 240)
        // = 240.
        if (buffer.length <= newSize) {
            buffer = Arrays.copyOf(buffer, Math.max(newSize, oldSize * 2));
        }
    }

    public void write(String text) {
        int length = text.length();
        if (length == 0) {
            return;
        }
        ensureCapacity(position, length);
        text.getChars(0, length, buffer, position);
        position += length;
    }

    @Override
    public String toString() {
        return new String(buffer, 0, position);
    }

    /** Empties the buffer for reuse. */
    public void release() {
        // Only the position is reset; the grown array is kept for the next use.
        position = 0;
    }
}
