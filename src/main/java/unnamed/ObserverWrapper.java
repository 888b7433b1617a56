/*
 * Base for one observer's registration on ObservedLiveData; subclasses decide through
 * shouldBeActive whether it should be active. On each real change of state, setActive moves the
 * live data's field c up or down by one. It calls f() when c rises from zero and g() when c falls
 * back to zero.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public abstract class ObserverWrapper {
    public boolean active;
    public final ObservedLiveData data;
    public int activeCount = -1;
    public final Observer owner;

    public ObserverWrapper(ObservedLiveData liveData, Observer observer) {
        this.data = liveData;
        this.owner = observer;
    }

    public final void setActive(boolean newActive) {
        if (newActive != this.active) {
            this.active = newActive;
            ObservedLiveData liveData = this.data;
            int previousCount = liveData.c;
            liveData.c = (newActive ? 1 : -1) + previousCount;
            // d blocks re-entry: a nested setActive from f() or g() only moves c, and the loop
            // here picks up the change. For example, c going from 0 to 1 and back to 0 inside f()
            // then leads to a call to g().
            if (!liveData.d) {
                liveData.d = true;
                try {
                    // keep notifying until the counter stops changing
                    while (true) {
                        int currentCount = liveData.c;
                        if (previousCount == currentCount) {
                            break;
                        }
                        boolean becameInactive = previousCount > 0 && currentCount == 0;
                        boolean becameActive = previousCount == 0 && currentCount > 0;
                        if (becameActive) {
                            liveData.f();
                        } else if (becameInactive) {
                            liveData.g();
                        }
                        previousCount = currentCount;
                    }
                } finally {
                    liveData.d = false;
                }
            }
            if (this.active) {
                liveData.c(this);
            }
        }
    }

    public void onActive() {
    }

    public boolean isAttachedTo(LifecycleOwner lifecycleOwner) {
        return false;
    }

    public abstract boolean shouldBeActive();
}
