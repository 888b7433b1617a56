/*
 * Emits a sorted copy of each incoming list, ordered by ItemComparator; sortedWith leaves the
 * incoming list unchanged.
 */
package com.base.a239_alexanew.presentation.translate

import kotlinx.coroutines.flow.FlowCollector

import unnamed.ItemComparator

class MapToListCollector(val downstream: FlowCollector<Any>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = downstream.emit(
        (value as List<*>).sortedWith(ItemComparator())
    )
}
