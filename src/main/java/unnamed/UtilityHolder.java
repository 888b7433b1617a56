/*
 * Stateless class; the int constructor ignores its argument.
 */
package unnamed;

public final class UtilityHolder {
    public UtilityHolder(int i) {
        this();
    }

    private UtilityHolder() {
    }
}
