package unnamed;

import androidx.lifecycle.Lifecycle$Event;

/* loaded from: classes.dex */
public interface LifecycleEventListener extends LifecycleObserver {
    /**
     * Receives the owner whose lifecycle produced the event.
     */
    void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle$Event lifecycleEvent);
}
