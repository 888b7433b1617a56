/*
 * After billing setup, loads purchases, then product details and purchase history on the IO
 * dispatcher, emitting each to its flow and handling pending items after each emit.
 */
package fxc.dev.fox_billing.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PendingItemHelper

suspend fun BillingManager.onBillingSetupFinished() {
    // Query purchases first, then load product details and purchase history
    queryPurchases()
    val inAppProductDetails = withContext(Dispatchers.IO) { queryProductDetails(iapProducts) }
    productDetailsFlow.emit(inAppProductDetails)
    // Pending items run once details are emitted and again after history, so each is handled
    // twice.
    pendingItems.forEach { item ->
        PendingItemHelper.handle(item)
    }
    val purchaseHistory = withContext(Dispatchers.IO) { queryPurchaseHistory() }
    purchaseHistoryFlow.emit(purchaseHistory)
    pendingItems.forEach {
        PendingItemHelper.handle(it)
    }
}
