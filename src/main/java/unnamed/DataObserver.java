package unnamed;

import androidx.lifecycle.Observer;

/**
 * A LiveData observer ({@link Observer}) as {@link ObserverWrapper} holds it.
 */
public interface DataObserver extends Observer {
}
