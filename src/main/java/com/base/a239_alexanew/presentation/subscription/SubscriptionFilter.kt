package com.base.a239_alexanew.presentation.subscription

import kotlinx.coroutines.flow.FlowCollector
import unnamed.SubscriptionItem

/**
 * Forwards only items that have a token and an id in allowedIds. An empty allowedIds list sends an
 * empty list downstream.
 */
class SubscriptionFilter(private val downstream: FlowCollector<List<SubscriptionItem>>, private val allowedIds: List<String>) : FlowCollector<List<SubscriptionItem>> {
    override suspend fun emit(value: List<SubscriptionItem>) {
        // Chỉ giữ các mục có token và ID nằm trong danh sách cho phép
        val verifiedSubscriptions = value.filter { item ->
            item.token != null && item.id in allowedIds
        }
        downstream.emit(verifiedSubscriptions)
    }
}
