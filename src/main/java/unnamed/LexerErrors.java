/*
 * Builds a JSON parse error message with the offset, the hint and the full input, and throws it.
 */
package unnamed;

/**
 * Failures found while reading JSON.
 */
public final class LexerErrors {
    private LexerErrors() {
    }

    /**
     * Throws an IllegalArgumentException with the message, the position and the JSON read so far.
     * A set bit 2 in mask means no position was given (the reader's own position is reported), a
     * set bit 4 means no hint. Never returns normally.
     */
    public static Void fail(JsonReader lexer, String message, int position, String hint, int mask) {
        // For example, mask 2 with the reader at 14 reports offset 14, whatever position was
        // passed.
        int at = (mask & 2) != 0 ? lexer.position : position;
        // Bit 4 drops the hint even when one was given.
        if ((mask & 4) != 0) {
            hint = "";
        }
        // With message "x", no hint and source "{}", the text gives the offset and the message,
        // followed by a line reading JSON input: {}.
        String text = "Unexpected JSON token at offset " + at + ": " + message
                + (hint.isEmpty() ? "" : "\n" + hint)
                + "\nJSON input: " + lexer.source;
        throw new IllegalArgumentException(text);
    }
}
