/*
 * A Flow that puts one mapping collector, chosen by mode, between an upstream flow and the
 * downstream collector. The mappers receive the repository as their owner.
 */
package unnamed

import com.data.repository.CountryMapper
import com.data.repository.CountryRepositoryImpl
import com.data.repository.SelectedLanguageMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The `map` steps of the selected-country flow, chosen by [mode]: 2 decodes the stored choice
 * (falling back to `en_US`) with [SelectedLanguageMapper], 3 turns it into a domain country with
 * [CountryMapper].
 */
class CountryFlow<T>(
    private val upstream: Flow<*>,
    private val owner: CountryRepositoryImpl,
    private val mode: Int
) : Flow<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        // Widened to Any? so that the mapper collectors can emit into a collector of T.
        val downstream = collector as FlowCollector<Any?>
        // Only modes 2 and 3 exist; any other mode throws when the flow is collected, not when it
        // is built.
        when (mode) {
            2 -> upstream.collect(SelectedLanguageMapper(downstream, owner))
            3 -> upstream.collect(CountryMapper(downstream, owner))
            else -> throw IllegalArgumentException("Unknown CountryFlow mode $mode")
        }
    }
}
