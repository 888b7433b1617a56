/*
 * Suspending extension that acknowledges a purchase by passing the params straight to the
 * manager's billing client.
 */
package fxc.dev.fox_billing.manager

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.acknowledgePurchase

suspend fun BillingManager.ackPurchaseResult(acknowledgePurchaseParams: AcknowledgePurchaseParams) =
    mBillingClient.acknowledgePurchase(acknowledgePurchaseParams)
