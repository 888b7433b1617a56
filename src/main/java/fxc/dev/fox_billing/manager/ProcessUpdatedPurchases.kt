/*
 * Collapses equal purchases into a set before passing them to handlePurchases.
 */
package fxc.dev.fox_billing.manager

import com.android.billingclient.api.Purchase

suspend fun BillingManager.processUpdatedPurchases(purchases: List<Purchase>) {
    val set = purchases.toSet()
    handlePurchases(set)
}
