/*
 * Keeps one app-wide set of the ad, tracking and billing managers, each built lazily on first read
 * and rebuilt after the app context changes. The extension properties and AppServices functions
 * below all read the same three getters, so every caller shares one instance of each. Billing is
 * wired at creation so that every purchase it reports is forwarded to tracking with the product's
 * price and currency.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.base.a239_alexanew.MyApplication
import fxc.dev.common.premium.PremiumManager
import fxc.dev.fox_billing.manager.BillingManager
import fxc.dev.fox_tracking.PurchaseInfo
import fxc.dev.fox_tracking.TrackingManager

/** App-wide holder of the ads, billing, tracking and premium singletons. */
object AdConfig {
    private var context: Context? = null

    /**
     * The application context (MyApplication's until set otherwise). Setting another application
     * (a new app process, e.g. the next test) drops the managers built for the previous one.
     */
    var appContext: Context
        get() = context ?: MyApplication.instance
        set(value) {
            // Uses the application context when the given context provides one, so an activity
            // context is not held here.
            val app = value.applicationContext ?: value
            // Identity check: setting the same application again keeps the managers. The first set
            // always clears them, because context starts null.
            if (app !== context) {
                adsInstance = null
                trackingInstance = null
                billingInstance = null
            }
            context = app
        }

    val instance: AdConfig get() = this

    private var adsInstance: AdManager? = null
    private var trackingInstance: TrackingManager? = null
    private var billingInstance: BillingManager? = null

    internal val ads: AdManager
        @Synchronized get() = adsInstance ?: AdManager(appContext as Application).also { adsInstance = it }

    internal val tracking: TrackingManager
        @Synchronized get() = trackingInstance ?: TrackingManager().also { trackingInstance = it }

    internal val billing: BillingManager
        @Synchronized get() = billingInstance ?: newBillingManager().also { billingInstance = it }

    /**
     * Sets onPurchased before the manager is handed out. For each purchase, the first product id
     * is matched against the manager's products and its current product details; products.first()
     * throws NoSuchElementException on an empty list. With no matching product, the tracked price
     * and currency are null. Missing details still build a SubscriptionProduct, with null details.
     */
    private fun newBillingManager(): BillingManager =
        BillingManager().also { manager ->
            // Every newly paid purchase reaches the trackers.
            manager.onPurchased = { purchase ->
                val productId = purchase.products.first()
                val product = manager.iapProducts.firstOrNull { it.productId == productId }
                val details = manager.productDetailsFlow.value.firstOrNull { it.productId == productId }
                val sold = product?.let { SubscriptionProduct(it.productType, details, it) }
                tracking.trackPurchase(
                    PurchaseInfo(productId, purchase.orderId, purchase.purchaseToken, purchase.purchaseTime, sold?.let { PurchasePriceKt.getPurchasePrice(it) }, sold?.currency)
                )
            }
        }
}

/**
 * Both aliases return the same lazily built AdManager.
 */
val AdConfig.adsManager: AdManager get() = ads

val AdConfig.adManager: AdManager get() = ads

val AdConfig.trackingManager: TrackingManager get() = tracking

val AdConfig.billingManager: BillingManager get() = billing

/**
 * Reads PremiumManager.instance.value on every access instead of keeping it.
 */
val AdConfig.premiumChecker: PremiumManager get() = PremiumManager.instance.value

fun AdConfig.premiumChecker(): PremiumManager = PremiumManager.instance.value

/** Service locator used by the paywall. */
object AppServices

fun AppServices.provideBillingManager(): BillingManager = AdConfig.billingManager

fun AppServices.provideAdManager(): AdManager = AdConfig.adsManager
