/*
 * Builds two lookup tables, indexed by character code, that give how each character is escaped
 * inside a JSON string.
 */
package unnamed;

/**
 * The JSON string escapes for the characters below 93 (']' + 1). A marker of 0 means no escape,
 * 1 means the full replacement string, and any other marker is the character written after the
 * backslash.
 */
public final class JsonEscapes {
    /**
     * Indexes run from 0 through 92, and the backslash is 92.
     */
    public static final byte[] escapeMarkers = new byte[93];
    public static final String[] replacements = new String[93];

    static {
        for (int c = 0; c < 0x20; c++) {
            escapeMarkers[c] = 1;
            replacements[c] = String.format("\\u%04x", c);
        }
        put('"', '"');
        put('\\', '\\');
        put('\t', 't');
        put('\b', 'b');
        put('\n', 'n');
        put('\r', 'r');
        put('\f', 'f');
    }

    private JsonEscapes() {
    }

    private static void put(char c, char escaped) {
        escapeMarkers[c] = (byte) escaped;
        replacements[c] = "\\" + escaped;
    }
}
