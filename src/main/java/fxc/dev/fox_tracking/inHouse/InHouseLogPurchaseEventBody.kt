/*
 * Sends the app id and purchase data to the in-house tracking API, then logs the response.
 */
package fxc.dev.fox_tracking.inHouse

 internal suspend fun InHouseEventTracking.logPurchaseEventBody(purchaseTracking: PurchaseTracking){
    val purchaseRequest = PurchaseRequest(appId = appId, data = purchaseTracking.data.value)
    val result = apiService.value.trackingPurchase(purchaseRequest)
    // Reached only if the call returns, because exceptions propagate to the caller.
    logger.log("Log purchase event success: $result.")
}
