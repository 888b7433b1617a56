/*
 * Wraps two flow operators as static methods, so Java can call them without extension syntax.
 */
package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

/** Kotlin flow operators for the Java view models. */
object CoroutineHelpers {
    @JvmStatic
    fun <T> merge(vararg flows: Flow<T>): Flow<T> = flows.asIterable().merge()

    /**
     * Each new upstream value cancels the transform still running for the previous value.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun <T, R> transformLatest(flow: Flow<T>, transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> =
        flow.transformLatest(transform)
}
