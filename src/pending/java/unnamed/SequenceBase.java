package unnamed;

/**
 * Adds nothing to SequenceFunctions beyond a public no-argument constructor.
 */
public class SequenceBase extends kotlin.sequences.SequenceFunctions {
    public SequenceBase() {
        super();
    }
}
