/*
 * Stores one immutable object reference that subclasses read through a public field.
 */
package unnamed;

/**
 * A base that holds one value given at construction ({@link NullBaseHolder} passes null).
 */
public abstract class BaseHolder {
    public final Object value;

    protected BaseHolder(Object value) {
        this.value = value;
    }
}
