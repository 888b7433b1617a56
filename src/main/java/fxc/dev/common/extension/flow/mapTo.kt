/*
 * Replaces every item of the flow with the same given value.
 */
package fxc.dev.common.extension.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T, R> Flow<T>.mapTo(value: R): Flow<R> = flow {
    this@mapTo.collect(MapToCollector(this, value))
}
