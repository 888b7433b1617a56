/*
 * Tracks a read position over a JSON string and tells, after skipping white space, whether any
 * input remains.
 */
package unnamed;

/**
 * Reads JSON text from a string. {@link #position} is the index of the next character to read.
 */
public final class JsonReader {
    /** The token type at the end of the input. */
    public static final byte TC_EOF = 10;
    /** The token type of any other token. */
    public static final byte TC_OTHER = 0;

    public final String source;
    public int position;

    public JsonReader(String source) {
        this.source = source;
    }

    /**
     * Skips white space and tells whether input is left: {@link #TC_EOF} at the end, otherwise
     * {@link #TC_OTHER}. The position is left on the next character, past the white space.
     */
    public byte nextTokenType() {
        // Character.isWhitespace also accepts characters that JSON does not treat as white space,
        // such as vertical tab and form feed.
        while (position < source.length() && Character.isWhitespace(source.charAt(position))) {
            position++;
        }
        // For "  x", the loop stops at index 2, position then moves to 3 and TC_OTHER is returned.
        // For "   ", TC_EOF is returned with position at 3.
        if (position >= source.length()) {
            return TC_EOF;
        }
        // The index of the token's first character plus one, as the lexer leaves it after peeking.
        position++;
        return TC_OTHER;
    }
}
