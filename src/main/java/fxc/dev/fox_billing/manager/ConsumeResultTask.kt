/*
 * Suspending extension that consumes a purchase through the manager's billing client.
 */
package fxc.dev.fox_billing.manager

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.consumePurchase

suspend fun BillingManager.consumeResult(consumeParams: ConsumeParams) =
    mBillingClient.consumePurchase(consumeParams)
