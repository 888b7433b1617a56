// Stand-in for billing-ktx's suspend extensions over the stand-in BillingClient.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class PurchaseHistoryResult(val billingResult: BillingResult, val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCancellableCoroutine { cont -> acknowledgePurchase(params) { cont.resume(it) } }

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    suspendCancellableCoroutine { cont -> consumeAsync(params) { result, token -> cont.resume(ConsumeResult(result, token)) } }

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCancellableCoroutine { cont ->
        queryProductDetailsAsync(params) { result, list -> cont.resume(ProductDetailsResult(result, list)) }
    }

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCancellableCoroutine { cont ->
        queryPurchasesAsync(params) { result, list -> cont.resume(PurchasesResult(result, list)) }
    }

suspend fun BillingClient.queryPurchaseHistory(params: QueryPurchaseHistoryParams): PurchaseHistoryResult =
    suspendCancellableCoroutine { cont ->
        queryPurchaseHistoryAsync(params) { result, list -> cont.resume(PurchaseHistoryResult(result, list)) }
    }
