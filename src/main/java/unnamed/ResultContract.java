/*
 * Base for activity result contracts: subclasses build the launch Intent and turn a result code
 * plus Intent into a value.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResultContract {

    public SynchronousResult getSynchronousResult(ComponentActivity componentActivity, Object obj)  {
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        // Returns null after the non-null check on the context, meaning no synchronous result is
        // offered.
        return null;
    }

    public abstract Intent createIntent(ComponentActivity context, Object obj);

    public abstract Object parseResult(int i, Intent intent);
}
