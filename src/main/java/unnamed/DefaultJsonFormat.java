/*
 * Builds a JsonFormat from a fresh FormatSettings and a fresh DiscriminatorConfig, each with its
 * own no-argument defaults.
 */
package unnamed;

/**
 * The {@link JsonFormat} with default settings ({@link JsonFormat#DEFAULT}). The int is not used.
 */
public final class DefaultJsonFormat extends JsonFormat {
    public DefaultJsonFormat(int unused) {
        super(new FormatSettings(), new DiscriminatorConfig());
    }
}
