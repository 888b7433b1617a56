/*
 * Derives paywall text (title, price, currency, billing period) from optional Play ProductDetails.
 * One subscription offer is picked by selectedOffer, and its pricing phase by OfferSelector.
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import fxc.dev.fox_billing.model.IAPProductType

/** A product as the paywall lists it: the configured product joined with its store details. */
class SubscriptionProduct(
    @JvmField val type: IAPProductType,
    @JvmField val details: ProductDetails?,
    val product: IapProduct
) {
    val id: String get() = product.productId

    /**
     * Falls back to the product id while store details are missing.
     */
    val title: String get() = details?.title ?: id

    /** The one-time price, or the selected subscription offer's recurring price; empty when unknown. */
    val formattedPrice: String
        get() = if (type == IAPProductType.InApp) {
            details?.oneTimePurchaseOfferDetails?.formattedPrice
        } else {
            selectedOffer()?.let { OfferSelector.selectPricingPhase(it) }?.formattedPrice
        } ?: ""

    /**
     * One-time details win; subscriptions have none, so their currency comes from the selected
     * offer's phase.
     */
    val currency: String?
        get() = details?.oneTimePurchaseOfferDetails?.priceCurrencyCode
            ?: selectedOffer()?.let { OfferSelector.selectPricingPhase(it) }?.priceCurrencyCode

    /** ISO 8601 billing period of a subscription (P1W, P1M, P1Y); null for one-time products. */
    val billingPeriod: String?
        get() = selectedOffer()?.let { OfferSelector.selectPricingPhase(it) }?.billingPeriod

    fun selectedOffer(): ProductDetails.SubscriptionOfferDetails? {
        val offers = details?.subscriptionOfferDetails ?: return null
        // Order: the offer whose id matches product.offerId, then the base plan (no offer id),
        // then the first offer; with no configured offerId the first test never matches.
        return offers.firstOrNull { product.offerId != null && it.offerId == product.offerId }
            ?: offers.firstOrNull { it.offerId == null }
            ?: offers.firstOrNull()
    }
}
