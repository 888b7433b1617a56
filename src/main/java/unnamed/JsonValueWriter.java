/*
 * Writes JSON scalar values into a JsonOutput character buffer. Numbers and raw text go through
 * the output's write method. writeChar and writeString instead reserve room with ensureCapacity,
 * store characters straight into buffer and advance position. A string is copied whole, then
 * scanned, and is rewritten from its first character flagged in JsonEscapes only when escaping is
 * needed. The firstElement flag is set by resetFirst and cleared by markNotFirst, and this class
 * only stores it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class JsonValueWriter {
    public final JsonOutput writer;
    public boolean firstElement;

    public JsonValueWriter(JsonOutput writer) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        this.writer = writer;
        this.firstElement = true;
    }

    public void resetFirst() {
        this.firstElement = true;
    }

    public void markNotFirst() {
        this.firstElement = false;
    }

    public void writeInt(int value) {
        this.writer.write(String.valueOf(value));
    }

    public void writeLong(long value) {
        this.writer.write(String.valueOf(value));
    }

    public void writeByte(byte value) {
        this.writer.write(String.valueOf(value));
    }

    public void writeShort(short value) {
        this.writer.write(String.valueOf(value));
    }

    public final void writeChar(char c) {
        JsonOutput jsonOutput = this.writer;
        // The buffer reference and position are read only after space is reserved, so the write
        // goes into the array that ensureCapacity left in place.
        jsonOutput.ensureCapacity(jsonOutput.position, 1);
        char[] buffer = jsonOutput.buffer;
        int position = jsonOutput.position;
        buffer[position] = c;
        jsonOutput.position = position + 1;
    }

    public final void writeRaw(String v) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.writer.write(v);
    }

    public void writeString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        JsonOutput jsonOutput = this.writer;
        // Room for the content plus both quotes, e.g. "ab" needs 4 chars; this is enough only when
        // nothing needs escaping.
        int length = value.length() + 2;
        jsonOutput.ensureCapacity(jsonOutput.position, length);
        char[] buffer = jsonOutput.buffer;
        int start = jsonOutput.position;
        int contentStart = start + 1;
        buffer[start] = '\"';
        int valueLength = value.length();
        // The raw value is copied right after the opening quote, and the loop below checks the
        // copied characters in place.
        value.getChars(0, valueLength, buffer, contentStart);
        int contentEnd = valueLength + contentStart;
        for (int scan = contentStart; scan < contentEnd; scan++) {
            char c = buffer[scan];
            byte[] escapeMarkers = JsonEscapes.escapeMarkers;
            // Characters beyond the marker table, or whose marker is 0, are kept as they are.
            if (c < escapeMarkers.length && escapeMarkers[c] != 0) {
                // Rewrite the rest of the value from the first character that needs escaping
                int out = scan;
                // Rewriting restarts at the value index matching scan, since earlier characters
                // were already copied correctly; e.g. with contentStart 11 and scan 13, index
                // starts at 2.
                int remaining = value.length();
                for (int index = scan - contentStart; index < remaining; index++) {
                    // Two slots cover a plain character or a backslash pair; replacement strings
                    // reserve their own length below.
                    jsonOutput.ensureCapacity(out, 2);
                    char charAt = value.charAt(index);
                    if (charAt < escapeMarkers.length && escapeMarkers[charAt] != 0) {
                        byte marker = escapeMarkers[charAt];
                        // Marker 1 means a full replacement string, otherwise the marker is the escaped character
                        if (marker == 1) {
                            String replacement = JsonEscapes.replacements[charAt];
                            Intrinsics.checkNotNull(replacement);
                            jsonOutput.ensureCapacity(out, replacement.length());
                            char[] target = jsonOutput.buffer;
                            replacement.getChars(0, replacement.length(), target, out);
                            out = replacement.length() + out;
                            jsonOutput.position = out;
                        } else {
                            char[] target = jsonOutput.buffer;
                            target[out] = '\\';
                            target[out + 1] = (char) marker;
                            out += 2;
                            jsonOutput.position = out;
                        }
                    } else {
                        // Plain characters advance only out, and position catches up at the next
                        // escape or at the closing quote.
                        char[] target = jsonOutput.buffer;
                        target[out] = charAt;
                        out++;
                    }
                }
                // Closing quote after the rewritten content; position then points just past it.
                jsonOutput.ensureCapacity(out, 1);
                jsonOutput.buffer[out] = '\"';
                jsonOutput.position = out + 1;
                return;
            }
        }
        // No escaping was needed, so the quote fits in the space reserved at the start, right
        // after the copied content.
        buffer[contentEnd] = '\"';
        jsonOutput.position = contentEnd + 1;
    }

    /**
     * Both scope hooks do nothing here, and because the class is not final a subclass can override
     * them.
     */
    public void beginScope(){};
    public void endScope(){};
}
