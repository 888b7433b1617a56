/*
 * Three constant single-element int arrays; the first two hold the same value.
 */
package unnamed;

public final class ViewStateSets {
    public static final int[] attrSetPrimary = {16842755};
    public static final int[] attrSetSecondary = {16842755};
    public static final int[] attrSetTertiary = {2130903433};

    private ViewStateSets() {
    }
}
