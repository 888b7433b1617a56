/*
 * Forwards one fixed value downstream for every upstream item, discarding what arrived.
 */
package fxc.dev.common.extension.flow

import kotlinx.coroutines.flow.FlowCollector

class MapToCollector<R>(private val downstream: FlowCollector<R>, private val value: R) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(this.value)
    }
}
