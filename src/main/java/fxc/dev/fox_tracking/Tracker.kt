/*
 * Defines the purchase record that trackers receive and the tracker contract. trackEvent is
 * required, while trackPurchase has an empty default.
 */
package fxc.dev.fox_tracking

/** A purchase as the trackers report it. */
data class PurchaseInfo(
    val productId: String,
    val orderId: String?,
    val purchaseToken: String,
    val purchaseTime: Long,
    val priceMicros: Long?,
    val currency: String?
)

/** One analytics/attribution destination registered with [TrackingManager]. */
interface Tracker {
    fun trackEvent(eventName: String, params: Map<String, Any?>)

    fun trackPurchase(purchase: PurchaseInfo) {}
}
