/*
 * Receives the start, success, error and cancel callbacks of one interactive sign-in request type.
 * Success and error results arrive as plain Object.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

/**
 * A listener of one kind of interactive sign-in request, as {@link AggregateAuthListener} forwards
 * to it.
 */
public interface AuthListener {
    /** The request type this listener answers. */
    String getRequestType();

    void onError(Object result);

    void onCancel(AuthCancellation authCancellation);

    void onStart(Context context, InteractiveRequestRecord interactiveRequestRecord, Uri uri);

    void onSuccess(Object result);
}
