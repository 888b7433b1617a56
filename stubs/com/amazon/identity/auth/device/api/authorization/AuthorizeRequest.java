// Stand-in for Login with Amazon's AuthorizeRequest (the SDK is not served): scopes, grant type and PKCE values.
package com.amazon.identity.auth.device.api.authorization;

import com.amazon.identity.auth.device.api.workflow.RequestContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AuthorizeRequest {
    public enum GrantType {
        ACCESS_TOKEN,
        AUTHORIZATION_CODE
    }

    private final RequestContext requestContext;
    private final List<Scope> scopes = new ArrayList<>();
    private GrantType grantType = GrantType.ACCESS_TOKEN;
    private String codeChallenge;
    private String codeChallengeMethod;

    AuthorizeRequest(RequestContext requestContext) {
        this.requestContext = requestContext;
    }

    public RequestContext getRequestContext() {
        return requestContext;
    }

    public List<Scope> getScopes() {
        return Collections.unmodifiableList(scopes);
    }

    public GrantType getGrantType() {
        return grantType;
    }

    public String getCodeChallenge() {
        return codeChallenge;
    }

    public String getCodeChallengeMethod() {
        return codeChallengeMethod;
    }

    public static class Builder {
        private final AuthorizeRequest request;

        public Builder(RequestContext requestContext) {
            request = new AuthorizeRequest(requestContext);
        }

        public Builder addScopes(Scope... scopes) {
            Collections.addAll(request.scopes, scopes);
            return this;
        }

        public Builder forGrantType(GrantType grantType) {
            request.grantType = grantType;
            return this;
        }

        public Builder withProofKeyParameters(String codeChallenge, String codeChallengeMethod) {
            request.codeChallenge = codeChallenge;
            request.codeChallengeMethod = codeChallengeMethod;
            return this;
        }

        public AuthorizeRequest build() {
            return request;
        }
    }
}
