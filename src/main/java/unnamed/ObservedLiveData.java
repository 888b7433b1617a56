/*
 * Subclasses LiveData so outside code can run the hooks LiveData normally calls itself: f() runs
 * onActive() and g() runs onInactive(), which a concrete subclass overrides to start and stop its
 * work, and that subclass also has to supply c(ObserverWrapper).
 */
package unnamed;

import androidx.lifecycle.LiveData;

/**
 * The LiveData side that {@link ObserverWrapper} reports to. LiveData keeps its active-observer
 * count and dispatch package-private, so they are held here under the names ObserverWrapper uses.
 */
public abstract class ObservedLiveData<T> extends LiveData<T> {
    /** Number of active observers. */
    public int c;
    /** True while the active/inactive callbacks run, so nested changes only adjust {@link #c}. */
    public boolean d;

    /** The count went from 0 to above 0. */
    public void f() {
        onActive();
    }

    /** The count dropped back to 0. */
    public void g() {
        onInactive();
    }

    /** Sends the current value to the observer that has just become active. */
    public abstract void c(ObserverWrapper observerWrapper);
}
