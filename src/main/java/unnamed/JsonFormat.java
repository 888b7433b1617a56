/*
 * Parses JSON text into objects and writes objects as JSON text, using this instance's settings
 * and discriminator config. Decoding runs a stream decoder over a reader and then requires that
 * only end of input remains; encoding writes into a temporary output that is released afterwards.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.internal.WriteMode;

public abstract class JsonFormat implements TextFormat {
    /**
     * Shared instance built with argument 0.
     */
    public static final DefaultJsonFormat DEFAULT = new DefaultJsonFormat(0);
    public final FormatSettings settings;
    public final DiscriminatorConfig discriminator;
    public final JsonBuffer buffer;

    public JsonFormat(FormatSettings settings, DiscriminatorConfig discriminator) {
        this.settings = settings;
        this.discriminator = discriminator;
        this.buffer = new JsonBuffer();
    }

    public final Object decodeFromString(DataSource deserializer, String string) {
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        Intrinsics.checkNotNullParameter(string, "string");
        JsonReader lexer = new JsonReader(string);
        // Decoding starts in object mode, with the reader at the beginning of the string.
        Object dec = new StreamDecoder(this, WriteMode.OBJ, lexer, deserializer.loadData(), null).decodeValue(deserializer);
        // Token type 10 marks the end of the input
        byte tokenType = lexer.nextTokenType();
        if (tokenType != JsonReader.TC_EOF) {
            // One is subtracted from the reader's position to pick the character quoted in the
            // error.
            int pos = lexer.position;
            --pos;
            LexerErrors.fail(lexer, "Expected EOF after parsing, but had " + lexer.source.charAt(pos) + " instead", 0, null, 6);
            throw null;
        } else {
            return dec;
        }
    }

    public final String encodeToString(ValueSerializer serializer, Object value) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        JsonOutput result = new JsonOutput();

        try {
            JsonEncoding.encodeTo(this, result, serializer, value);
            return result.toString();
        } finally {
            result.release();
        }
    }
}
