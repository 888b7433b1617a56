/*
 * Shared billing state and helpers held as singletons: one tagged logger, a retry counter that any
 * thread can use, and a handler for pending purchases that only logs them.
 */
package unnamed

import com.android.billingclient.api.Purchase
import fxc.dev.common.utils.timber.TagLogger
import java.util.concurrent.atomic.AtomicInteger

/** Logger of the billing kit. */
object BillingLogger : TagLogger("Billing")

/** Reconnect attempts since the last successful billing setup. */
object RetryCounter {
    /**
     * Atomic, so callbacks on any thread can count without a lock.
     */
    val counter = AtomicInteger(0)
}

/** Purchases still waiting for payment: they unlock nothing until the store reports them purchased. */
object PendingItemHelper {
    fun handle(item: Purchase) {
        BillingLogger.log("Pending purchase ${item.products} (order ${item.orderId}); waiting for payment")
    }
}
