@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fxc.dev.common.extension.flow

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

fun <T, R, U> Flow<T>.withLatestFrom(
    other: Flow<R>,
    transform: suspend (T, R) -> U
): Flow<U> = flow {
    coroutineScope {
        // Conflated so only the newest value from other is kept and sending never suspends.
        val otherValues = Channel<Any>(Channel.CONFLATED)
        // Undispatched start subscribes to other before the first upstream value is collected.
        val otherCollector = launch(start = CoroutineStart.UNDISPATCHED) {
            other.collect {
                // null values travel through the channel as NULL
                otherValues.send(it ?: NULL)
            }
        }
        val latestOther = Ref.ObjectRef<Any?>()
        this@withLatestFrom.collect(WithLatestFromCollector(otherValues, this@flow, transform, latestOther))
        // The source has ended, so an endless other flow must not keep this flow from completing.
        otherCollector.cancel()
    }
}
