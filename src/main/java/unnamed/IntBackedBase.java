/*
 * Gives its subclasses a single immutable int, set once at construction.
 */
package unnamed;

/**
 * Base of the shared singletons {@link EmptyInstance} and {@link EmptyDefaultInstance}, each built
 * with one int.
 */
public abstract class IntBackedBase {
    public final int value;

    protected IntBackedBase(int value) {
        this.value = value;
    }
}
