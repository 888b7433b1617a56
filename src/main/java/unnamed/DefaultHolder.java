/*
 * Holds one SharedComponent, created once when this class is first initialized.
 */
package unnamed;

public final class DefaultHolder {
    public static final SharedComponent instance;

    static {
        instance = new SharedComponent();
    }
}
