package unnamed;

/**
 * A format that turns values into text and back (see {@link JsonFormat}).
 */
public interface TextFormat {
}
