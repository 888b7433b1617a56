/*
 * Pairs each source item with the newest value of a second flow, polled from a channel without
 * suspending. The latest value is kept in a shared reference and reused until a newer one arrives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fxc.dev.common.extension.flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

class WithLatestFromCollector<T, U, R>(
    private val otherValues: Channel<Any>,
    private val downstream: FlowCollector<R>,
    private val transform: suspend (T, U) -> R,
    private val latest: Ref.ObjectRef<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        otherValues.tryReceive().onSuccess {
            latest.element = it
        }
        // Nothing is emitted until the other flow has produced a value
        val other = latest.element ?: return
        // NULL marks a null sent by the other flow, so it becomes null again before transform
        // runs.
        @Suppress("UNCHECKED_CAST")
        downstream.emit(transform(value, (if (other === NULL) null else other) as U))
    }
}
