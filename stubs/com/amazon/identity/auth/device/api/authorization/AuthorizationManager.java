// Stand-in for Login with Amazon's AuthorizationManager (the SDK is not served): answers the RequestContext's listener.
package com.amazon.identity.auth.device.api.authorization;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.workflow.RequestContext;

import java.util.UUID;

public final class AuthorizationManager {
    private AuthorizationManager() {
    }

    /**
     * Answers asynchronously on the main thread. A code grant needs PKCE values with "S256"; its
     * code carries the challenge after a dot, so a local token stand-in can check the verifier the
     * way a real server checks it against its own record.
     */
    public static void authorize(AuthorizeRequest request) {
        RequestContext context = request.getRequestContext();
        if (context == null) {
            return;
        }
        if (request.getScopes().isEmpty()) {
            context.deliverError(new AuthError("No scope requested"));
        } else if (request.getGrantType() == AuthorizeRequest.GrantType.AUTHORIZATION_CODE
                && (request.getCodeChallenge() == null || !"S256".equals(request.getCodeChallengeMethod()))) {
            context.deliverError(new AuthError("Code grant needs an S256 code challenge"));
        } else {
            // Unlike the SDK, no sign-in screen is shown and success comes at once; the package
            // name is given as the client id, where the SDK gives the registered client's id.
            String packageName = context.getPackageName();
            String code = UUID.randomUUID() + "." + request.getCodeChallenge();
            context.deliverSuccess(new AuthorizeResult(code, "amzn://" + packageName, packageName));
        }
    }
}
