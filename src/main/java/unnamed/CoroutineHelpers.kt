package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.CoroutineContext

/** Kotlin flow operators and scopes for the Java view models. */
object CoroutineHelpers {
    /**
     * `MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow)`; each bit set in [defaults]
     * (1 replay, 2 extraBufferCapacity, 4 onBufferOverflow) takes that argument's default instead.
     */
    @JvmStatic
    fun <T> mutableSharedFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, defaults: Int): MutableSharedFlow<T> =
        MutableSharedFlow(
            replay = if (defaults and 1 != 0) 0 else replay,
            extraBufferCapacity = if (defaults and 2 != 0) 0 else extraBufferCapacity,
            onBufferOverflow = if (defaults and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow
        )

    @JvmStatic
    fun <T> flowOn(flow: Flow<T>, context: CoroutineContext): DataHolder<T> =
        object : DataHolder<T>, Flow<T> by flow.flowOn(context) {}

    @JvmStatic
    fun <T> merge(vararg flows: Flow<T>): Flow<T> = flows.asIterable().merge()

    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun <T, R> transformLatest(flow: Flow<T>, transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> =
        flow.transformLatest(transform)

    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
