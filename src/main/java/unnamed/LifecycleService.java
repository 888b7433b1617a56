/*
 * Makes a Service a LifecycleOwner by reporting its callbacks to a ServiceLifecycleDispatcher,
 * which emits the matching lifecycle events. Each callback notifies the dispatcher before calling
 * the superclass method. Subclasses that override onCreate or onDestroy must call super, or the
 * create or destroy event is never emitted.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;

import kotlin.jvm.internal.Intrinsics;

public class LifecycleService extends Service implements LifecycleOwner {

    public final ServiceLifecycleDispatcher dispatcher = new ServiceLifecycleDispatcher(this);

    @Override
    public final Lifecycle getLifecycle() {
        return dispatcher.getLifecycle();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Still reports the bind step to the dispatcher, even though binding is refused by
        // returning null.
        dispatcher.onServicePreSuperOnBind();
        return null;
    }

    @Override
    public void onCreate() {
        dispatcher.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        dispatcher.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        dispatcher.onServicePreSuperOnStart();
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The platform's default onStartCommand calls onStart, and onStart is where the start
        // event is dispatched.
        return super.onStartCommand(intent, flags, startId);
    }
}
