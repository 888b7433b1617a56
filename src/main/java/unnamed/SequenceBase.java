package unnamed;

/**
 * Adds nothing beyond a public no-argument constructor.
 */
public class SequenceBase {
    public SequenceBase() {
        super();
    }
}
