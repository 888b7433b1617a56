/*
 * Suspending extension that reloads current purchases by calling queryPurchases.
 */
package fxc.dev.fox_billing.manager

suspend fun BillingManager.refreshPurchases() {
    queryPurchases()
}
