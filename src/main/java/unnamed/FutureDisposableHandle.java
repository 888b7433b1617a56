/*
 * Lets a coroutine disposable handle cancel a scheduled task. dispose cancels the future without
 * interrupting a running task, and toString shows the future.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import kotlinx.coroutines.DisposableHandle;

public final class FutureDisposableHandle implements DisposableHandle {

    public final Future<?> future;

    public FutureDisposableHandle(ScheduledFuture<?> future) {
        this.future = future;
    }

    @Override
    public final void dispose() {
        future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + future + ']';
    }
}
