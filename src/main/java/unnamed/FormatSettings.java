/*
 * Holds one immutable setting, fixed at construction; the no-argument constructor supplies an
 * indent of four spaces.
 */
package unnamed;

/**
 * The settings of a {@link JsonFormat}: the indent that pretty printing writes per level.
 */
public class FormatSettings {
    public final String prettyPrintIndent;

    public FormatSettings() {
        this("    ");
    }

    public FormatSettings(String prettyPrintIndent) {
        this.prettyPrintIndent = prettyPrintIndent;
    }
}
