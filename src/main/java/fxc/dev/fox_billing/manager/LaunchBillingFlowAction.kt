/*
 * Wraps starting the purchase flow for one activity and its params as a no-argument function
 * object, matching a () -> Unit task parameter.
 */
package fxc.dev.fox_billing.manager

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams

class  LaunchBillingFlowAction(
    private val billingManager: BillingManager,
    private val activity: Activity,
    private val params: BillingFlowParams
) : () -> Unit {
    override fun invoke() {
        // The returned billing result is dropped.
        billingManager.mBillingClient
            .launchBillingFlow(activity, params)
    }
}
