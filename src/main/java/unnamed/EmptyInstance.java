/*
 * Single shared IntBackedBase instance built with 0; the private constructor blocks other
 * instances.
 */
package unnamed;

public final class EmptyInstance extends IntBackedBase {
    public static final EmptyInstance instance = new EmptyInstance();

    private EmptyInstance() {
        super(0);
    }
}
