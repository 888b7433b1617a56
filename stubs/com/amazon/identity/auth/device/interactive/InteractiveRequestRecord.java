// Stand-in for Login with Amazon's InteractiveRequestRecord (the SDK is not served): one pending request.
package com.amazon.identity.auth.device.interactive;

public class InteractiveRequestRecord {
}
