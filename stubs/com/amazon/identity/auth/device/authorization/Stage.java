// Stand-in for Login with Amazon's internal Stage (the SDK is not served): the deployment stages.
package com.amazon.identity.auth.device.authorization;

public enum Stage {
    DEVO,
    PRE_PROD,
    PROD
}
