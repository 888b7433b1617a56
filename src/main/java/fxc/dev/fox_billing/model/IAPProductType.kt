/*
 * Maps the kit's two product kinds to Play Billing's type strings used in queries.
 */
package fxc.dev.fox_billing.model

import com.android.billingclient.api.BillingClient

/** Store type of a product: one-time in-app purchase or subscription. */
enum class IAPProductType(val billingType: String) {
    InApp(BillingClient.ProductType.INAPP),
    Subscription(BillingClient.ProductType.SUBS)
}
