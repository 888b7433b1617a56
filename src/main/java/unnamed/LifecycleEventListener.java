package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/* loaded from: classes.dex */
public interface LifecycleEventListener extends LifecycleObserver {
    /**
     * Receives the owner whose lifecycle produced the event.
     */
    void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent);
}
