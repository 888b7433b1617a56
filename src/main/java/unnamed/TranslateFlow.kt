/*
 * A cold flow: collect hands the upstream values to one of two mapper collectors, which are given
 * the downstream collector and the repository and emit the mapped values themselves. T is only
 * asserted, never checked, so the chosen mode must produce values of that type.
 */
package unnamed

import com.data.repository.TranslateResponseMapper
import com.data.repository.TranslateResultMapper
import com.data.repository.TranslateResultRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The `map` steps of a translation, chosen by [mode]: 0 parses the response body with
 * [TranslateResponseMapper], 1 builds the result with [TranslateResultMapper].
 */
class TranslateFlow<T>(
    private val upstream: Flow<*>,
    private val owner: TranslateResultRepositoryImpl,
    private val mode: Int
) : Flow<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        // The mappers take an untyped collector. Because the cast is unchecked, a wrong T surfaces
        // only where the values are used.
        val downstream = collector as FlowCollector<Any?>
        when (mode) {
            0 -> upstream.collect(TranslateResponseMapper(downstream, owner))
            1 -> upstream.collect(TranslateResultMapper(downstream, owner))
            else -> throw IllegalArgumentException("Unknown TranslateFlow mode $mode")
        }
    }
}
