/*
 * A single-method contract: serialize writes the given value through the JSON writer it is handed.
 */
package unnamed;

/**
 * Writes one kind of value as JSON text (see {@link JsonEncoding#encodeTo}).
 */
public interface ValueSerializer {
    void serialize(JsonValueWriter writer, Object value);
}
