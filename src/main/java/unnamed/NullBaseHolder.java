/*
 * Base for BaseHolder subclasses that always pass null upward.
 */
package unnamed;

public abstract class NullBaseHolder extends BaseHolder {

    protected NullBaseHolder() {
        super(null);
    }
}
