/*
 * Suspending extension that queries subscription product details using the given params through
 * the billing client.
 */
package fxc.dev.fox_billing.manager

import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

suspend fun BillingManager.querySubscriptionDetails(paramsSubscription: QueryProductDetailsParams) =
    mBillingClient.queryProductDetails(paramsSubscription)
