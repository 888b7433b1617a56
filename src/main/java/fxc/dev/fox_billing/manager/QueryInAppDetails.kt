/*
 * Suspending extension that queries in-app product details through the manager's billing client.
 */
package fxc.dev.fox_billing.manager

import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

suspend fun BillingManager.queryInAppDetails(paramsInApp: QueryProductDetailsParams) =
    mBillingClient.queryProductDetails(paramsInApp)
