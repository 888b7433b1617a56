/*
 * Wraps one Play Billing client for the manager's lifetime. init builds the client and connects
 * it. A successful setup resets the retry counter and continues in onBillingSetupFinished, while a
 * failed one reconnects with backoff. Store updates and queries end in setSubscribed, which writes
 * the premium flag to PremiumPrefs and pushes PremiumManager's answer into its state. Purchase
 * outcomes reach the UI on events, and productDetailsFlow drives products. iapProducts must be set
 * before purchases are matched, since every match reads it.
 */
package fxc.dev.fox_billing.manager

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import fxc.dev.common.premium.PremiumManager
import fxc.dev.common.premium.PremiumPrefs
import fxc.dev.fox_billing.model.IAPProductType
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.BillingLogger
import unnamed.IapProduct
import unnamed.RetryCounter
import unnamed.SubscriptionProduct

/**
 * The kit's Play Billing client: connects, loads the details of [iapProducts], keeps the premium
 * flag in step with the purchases the store reports, and starts purchases.
 */
class BillingManager {

    /**
     * Outcomes sent on events. Restore means the store reported a purchase that the user already
     * owns.
     */
    sealed class BillingEvent {
        object CancelPurchase : BillingEvent()
        object Restore : BillingEvent()
        object Failed : BillingEvent()
        class PurchaseSuccess(val purchase: Purchase) : BillingEvent()
    }

    /**
     * Main-thread scope, so store callbacks and flag updates run on the main thread. The
     * SupervisorJob keeps one failed job from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Set once by init. Any use before init throws, because the property is lateinit.
     */
    lateinit var mBillingClient: BillingClient
        private set

    /** The products sold, set before [init]. */
    var iapProducts: List<IapProduct> = emptyList()

    /**
     * Another name for iapProducts; reading or writing it touches the same list.
     */
    var listenerProducts: List<IapProduct>
        get() = iapProducts
        set(value) {
            iapProducts = value
        }

    val productDetailsFlow = MutableStateFlow<List<ProductDetails>>(emptyList())

    val purchaseHistoryFlow = MutableStateFlow<List<PurchaseHistoryRecord>>(emptyList())

    /**
     * Copy-on-write, so pendingItems can copy the list while handlePurchases edits it.
     */
    private val pending = CopyOnWriteArrayList<Purchase>()

    /** Purchases the store reports as pending (not paid yet). */
    val pendingItems: List<Purchase> get() = pending.toList()

    /**
     * A buffer of 16 lets tryEmit succeed while collectors lag. There is no replay, so events sent
     * with no collector are lost.
     */
    private val eventFlow = MutableSharedFlow<Result<BillingEvent>>(extraBufferCapacity = 16)

    val events: SharedFlow<Result<BillingEvent>> = eventFlow.asSharedFlow()

    /** The configured products that the store knows, in the configured order. */
    val products: Flow<List<SubscriptionProduct>> = productDetailsFlow.map { details ->
        iapProducts.flatMap { product -> details.map { product to it } }
            .filter(ProductIdMatch1)
            .map { (product, detail) -> SubscriptionProduct(product.productType, detail, product) }
    }

    /**
     * Store callbacks are moved into scope so that onPurchasesUpdated can suspend and emit.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        scope.launch { onPurchasesUpdated(result, purchases) }
    }

    private val stateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // On OK the shared retry counter goes back to 0, so later retries count from zero.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                RetryCounter.counter.set(0)
                scope.launch { onBillingSetupFinished() }
            } else {
                BillingLogger.log("Billing setup failed: ${billingResult.debugMessage}")
                // Every setup failure retries; this listener never gives up.
                reconnect()
            }
        }

        override fun onBillingServiceDisconnected() {
            OnBillingServiceDisconnectedAction(this@BillingManager).invoke()
        }
    }

    fun init(context: Context) {
        // A second init is ignored, so the client and its listeners are built only once.
        if (::mBillingClient.isInitialized) return
        mBillingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        // Connecting is asynchronous; stateListener receives the outcome.
        mBillingClient.startConnection(stateListener)
    }

    /** Reconnects with backoff (see [connectionRetryPolicy]). */
    fun reconnect() {
        // Each retry attempt reuses the same stateListener, so a later success still ends in
        // onBillingSetupFinished.
        scope.launch { connectionRetryPolicy { mBillingClient.startConnection(stateListener) } }
    }

    fun purchase(activity: Activity, product: SubscriptionProduct) {
        val details = product.details
        // Without store details nothing can be bought, so Failed is emitted at once and the store
        // is never contacted.
        if (details == null) {
            eventFlow.tryEmit(Result.success(BillingEvent.Failed))
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // When selectedOffer gives null, the params are built without an offer token.
        product.selectedOffer()?.let { productParams.setOfferToken(it.offerToken) }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams.build()))
            .build()
        scope.launch {
            // The outcome of the flow arrives later through purchasesUpdatedListener, not as a
            // result of this call.
            taskExecutionRetryPolicy(mBillingClient, stateListener, LaunchBillingFlowAction(this@BillingManager, activity, params))
        }
    }

    /** Reads the owned purchases of both types and sets the premium flag from them. */
    suspend fun queryPurchases() {
        // Records whether any product type answered OK. If none did, the method returns and leaves
        // the premium flag unchanged rather than clearing it.
        var answered = false
        val owned = IAPProductType.values().flatMap { type ->
            val result = mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(type.billingType).build()
            )
            if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                answered = true
                result.purchasesList
            } else {
                emptyList()
            }
        }
        if (!answered) return
        val wasPremium = PremiumPrefs.isSubscribed
        // Premium only if some owned purchase of a configured product is PURCHASED. For example, a
        // single pending subscription gives false.
        setSubscribed(owned.any { isOwnedProduct(it) && it.purchaseState == Purchase.PurchaseState.PURCHASED })
        processUpdatedPurchases(owned)
        // Restore is emitted only on a change from false to true, so refreshing a user who is
        // already premium emits nothing.
        if (!wasPremium && PremiumPrefs.isSubscribed) {
            eventFlow.emit(Result.success(BillingEvent.Restore))
        }
    }

    suspend fun queryProductDetails(products: List<IapProduct>): List<ProductDetails> {
        // Builds the request for one type from only the products of that type. For example, two
        // subscriptions and one in-app product give lists of two and one.
        fun params(type: IAPProductType) = QueryProductDetailsParams.newBuilder()
            .setProductList(products.filter { it.productType == type }.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.productId)
                    .setProductType(type.billingType)
                    .build()
            })
            .build()
        val inApp = queryInAppDetails(params(IAPProductType.InApp))
        val subscriptions = querySubscriptionDetails(params(IAPProductType.Subscription))
        // Keeps details only from queries that answered OK, so one failed type still returns the
        // details of the other.
        return listOf(inApp, subscriptions)
            .filter { it.billingResult.responseCode == BillingClient.BillingResponseCode.OK }
            .flatMap { it.productDetailsList.orEmpty() }
    }

    /**
     * Records of both types joined together, in-app first following enum order; a null record list
     * counts as empty.
     */
    suspend fun queryPurchaseHistory(): List<PurchaseHistoryRecord> =
        IAPProductType.values().flatMap { type ->
            mBillingClient.queryPurchaseHistory(
                QueryPurchaseHistoryParams.newBuilder().setProductType(type.billingType).build()
            ).purchaseHistoryRecordList.orEmpty()
        }

    /** Acknowledges (or consumes) paid purchases of the configured products and keeps pending ones aside. */
    suspend fun handlePurchases(purchases: Set<Purchase>) {
        for (purchase in purchases) {
            // Purchases of products not in iapProducts are skipped entirely.
            val product = iapProducts.firstOrNull { it.productId in purchase.products } ?: continue
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PENDING -> {
                    // Deduplicated by purchase token, so repeated updates keep a single entry.
                    if (pending.none { it.purchaseToken == purchase.purchaseToken }) pending.add(purchase)
                }

                Purchase.PurchaseState.PURCHASED -> {
                    // A pending purchase that has now been paid leaves the pending list.
                    pending.removeAll { it.purchaseToken == purchase.purchaseToken }
                    // Consumables are consumed and unacknowledged items are acknowledged; already
                    // acknowledged ones count as done. The consumable check comes first, so a
                    // consumable is never merely acknowledged.
                    val done = when {
                        product.isConsumable -> consumeResult(
                            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                        ).billingResult.responseCode == BillingClient.BillingResponseCode.OK

                        !purchase.isAcknowledged -> ackPurchaseResult(
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                        ).responseCode == BillingClient.BillingResponseCode.OK

                        else -> true
                    }
                    // Premium is set only when the store step succeeded; a failed step leaves the
                    // flag as it was.
                    if (done) setSubscribed(true)
                    BillingLogger.log("Purchase ${purchase.products} handled: $done")
                }
            }
        }
    }

    private suspend fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // An exception thrown while handling becomes a failure result on events rather than ending
        // the coroutine.
        val event = runCatching {
            when (result.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    val list = purchases.orEmpty()
                    processUpdatedPurchases(list)
                    val paid = list.filter { isOwnedProduct(it) && it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    // Every paid purchase goes to onPurchased, but only the first one becomes the
                    // PurchaseSuccess event.
                    paid.forEach { onPurchased?.invoke(it) }
                    // When nothing was paid, for example only pending purchases, the result is
                    // null and no event is emitted.
                    paid.firstOrNull()?.let { BillingEvent.PurchaseSuccess(it) }
                }

                BillingClient.BillingResponseCode.USER_CANCELED -> BillingEvent.CancelPurchase
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    // Already owned means the store holds the purchase, so purchases are refreshed
                    // and Restore is reported.
                    refreshPurchases()
                    BillingEvent.Restore
                }

                else -> {
                    BillingLogger.log("Purchase failed: ${result.debugMessage}")
                    BillingEvent.Failed
                }
            }
        }
        event.onSuccess { if (it != null) eventFlow.emit(Result.success(it)) }
            .onFailure { eventFlow.emit(Result.failure(it)) }
    }

    /** Told of every newly paid purchase (purchase tracking). */
    var onPurchased: ((Purchase) -> Unit)? = null

    /**
     * Matches when any of the purchase's product IDs belongs to a configured product.
     */
    private fun isOwnedProduct(purchase: Purchase) =
        iapProducts.any { it.productId in purchase.products }

    /**
     * Writes the stored flag first, then pushes isPremium() into state, so observers see the
     * manager's answer rather than value itself.
     */
    private fun setSubscribed(value: Boolean) {
        PremiumPrefs.isSubscribed = value
        val manager = PremiumManager.instance.value
        manager.state.value = manager.isPremium()
    }
}
