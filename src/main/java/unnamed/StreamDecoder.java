/*
 * Holds the state one decoding pass needs: the format, the current structure mode, the reader over
 * the input, the descriptor being read and a discriminator holder.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.internal.WriteMode;

/**
 * Decodes one value of a {@link JsonFormat} from a {@link JsonReader}: the value's strategy reads
 * itself from this decoder.
 */
public final class StreamDecoder implements LoadCallback {
    public final JsonFormat json;
    public final WriteMode mode;
    public final JsonReader lexer;
    public final SerialDescriptor descriptor;
    public final Object discriminatorHolder;

    public StreamDecoder(JsonFormat json, WriteMode mode, JsonReader lexer, SerialDescriptor descriptor, Object discriminatorHolder) {
        this.json = json;
        this.mode = mode;
        this.lexer = lexer;
        this.descriptor = descriptor;
        this.discriminatorHolder = discriminatorHolder;
    }

    public Object decodeValue(DataSource deserializer) {
        // The deserializer drives the reading through fetchPage, called with this decoder, and its
        // return value is passed back unchanged.
        return deserializer.fetchPage(this);
    }
}
