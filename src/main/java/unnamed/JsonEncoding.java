/*
 * Serializes a value into a JsonOutput by handing the serializer a writer over that output.
 */
package unnamed;

/**
 * Writes a value of a {@link JsonFormat} into a {@link JsonOutput}.
 */
public final class JsonEncoding {
    private JsonEncoding() {
    }

    public static void encodeTo(JsonFormat json, JsonOutput output, ValueSerializer serializer, Object value) {
        serializer.serialize(new JsonValueWriter(output), value);
    }
}
