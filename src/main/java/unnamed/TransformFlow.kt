/*
 * Wraps an upstream flow and calls a suspending function on each value as it is collected. It then
 * emits either the function's result or the original value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A suspending step over each value. [mode] 1 emits what [transform] returns (the first half of a
 * flatMapMerge: the result is a flow that IndexedFlow mode 23 flattens); mode 2 runs [transform]
 * and then passes the value on unchanged (onEach).
 */
class TransformFlow(
    private val upstream: Flow<*>,
    private val transform: suspend (Any?) -> Any?,
    private val mode: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            // Results keep upstream order, because transform finishes for one value before that
            // value is emitted and the next is collected.
            1 -> upstream.collect { collector.emit(transform(it)) }
            2 -> upstream.collect {
                transform(it)
                collector.emit(it)
            }
            else -> throw IllegalArgumentException("Unknown TransformFlow mode $mode")
        }
    }
}
