// Stand-in for Login with Amazon's internal Service (the SDK is not served): the endpoint families.
package com.amazon.identity.auth.device.authorization;

public enum Service {
    PANDA,
    AUTHORIZATION
}
