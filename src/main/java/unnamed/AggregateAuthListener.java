/*
 * Fans out each authorization callback to a fixed set of listeners that must all report the
 * authorize request type. The constructor checks every listener's request type once and throws if
 * any differs, so the callback methods can forward without further checks. Each of onStart,
 * onSuccess, onError and onCancel walks the set in its iteration order and passes the same
 * arguments to every listener. A listener that throws stops delivery to the listeners after it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AggregateAuthListener implements AuthListener {
    public final Set<AuthListener> listeners;

    public AggregateAuthListener(final HashSet<AuthListener> listeners) {
        // A null argument becomes an empty immutable set, so every callback then does nothing. A
        // non-null set is stored as given.
        this.listeners = listeners == null ? Collections.<AuthListener>emptySet() : listeners;
        for (AuthListener nextListener : this.listeners) {
            // The constant is the receiver of equals, so a listener whose request type is null
            // fails this check with IllegalStateException instead of throwing
            // NullPointerException.
            if (!"com.amazon.identity.auth.device.authorization.request.authorize".equals(nextListener.getRequestType())) {
                throw new IllegalStateException("AggregateInteractiveListener created for request type \""
                        + "com.amazon.identity.auth.device.authorization.request.authorize" +
                        "\" but received listener with request type \"" + nextListener.getRequestType() + "\"");
            }
        }
    }

    @Override
    public final String getRequestType() {
        return "com.amazon.identity.auth.device.authorization.request.authorize";
    }

    @Override
    public final void onError(Object result) {
        for (AuthListener nextListener : this.listeners) {
            nextListener.onError(result);
        }
    }

    @Override
    public final void onCancel(AuthCancellation authCancellation) {
        for (AuthListener nextListener : this.listeners) {
            nextListener.onCancel(authCancellation);
        }
    }

    @Override
    public final void onStart(final Context context, final InteractiveRequestRecord interactiveRequestRecord, final Uri uri) {
        for (AuthListener nextListener : this.listeners) {
            nextListener.onStart(context, interactiveRequestRecord, uri);
        }
    }

    @Override
    public final void onSuccess(final Object result) {
        for (AuthListener nextListener : this.listeners) {
            nextListener.onSuccess(result);
        }
    }
}
