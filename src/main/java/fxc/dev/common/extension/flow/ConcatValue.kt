package fxc.dev.common.extension.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Emits [value] first, then everything this flow emits. */
fun <T> Flow<T>.concat(value: T): Flow<T> = concat(flowOf(value), this)
