// Stand-in for Login with Amazon's RequestContext (the SDK is not served): holds the listeners of one screen.
package com.amazon.identity.auth.device.api.workflow;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;

import java.util.ArrayList;
import java.util.List;

public class RequestContext {
    private final String packageName;
    private final List<AuthorizeListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestContext(String packageName) {
        this.packageName = packageName;
    }

    public static RequestContext create(Fragment fragment) {
        return new RequestContext(fragment.requireContext().getPackageName());
    }

    public void registerListener(AuthorizeListener listener) {
        listeners.add(listener);
    }

    /** Nothing waits for a browser here, so results are already delivered when they come. */
    public void onResume() {
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Login with Amazon's RequestContext has no such method; there, results reach the registered
     * listeners through onResume after the browser sign-in.
     */
    public void deliverSuccess(final AuthorizeResult result) {
        mainHandler.post(() -> {
            for (AuthorizeListener listener : new ArrayList<>(listeners)) {
                listener.onSuccess(result);
            }
        });
    }

    public void deliverError(final AuthError error) {
        mainHandler.post(() -> {
            for (AuthorizeListener listener : new ArrayList<>(listeners)) {
                listener.onError(error);
            }
        });
    }
}
