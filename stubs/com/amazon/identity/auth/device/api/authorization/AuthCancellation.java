// Stand-in for Login with Amazon's AuthCancellation (the SDK is not served): a cancelled sign-in.
package com.amazon.identity.auth.device.api.authorization;

import android.os.Bundle;

public class AuthCancellation {
    /**
     * The bundle is ignored here, whereas the SDK's class reads the cancellation's cause and
     * description from it.
     */
    public AuthCancellation(Bundle bundle) {
    }
}
