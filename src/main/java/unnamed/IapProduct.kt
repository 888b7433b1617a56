package unnamed

import fxc.dev.fox_billing.model.IAPProductType

/**
 * A product the app sells. [isConsumable] one-time products are consumed after purchase so they
 * can be bought again; [offerId] picks a subscription offer (null = the base plan).
 */
data class IapProduct(
    val productType: IAPProductType,
    val productId: String,
    val isConsumable: Boolean = false,
    val offerId: String? = null
)
