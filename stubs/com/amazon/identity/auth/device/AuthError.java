// Stand-in for Login with Amazon's AuthError (the SDK is not served): an error with a message.
package com.amazon.identity.auth.device;

public class AuthError extends Exception {
    /**
     * The SDK's constructor also takes an ERROR_TYPE; this stub keeps only the message.
     */
    public AuthError(String message) {
        super(message);
    }
}
