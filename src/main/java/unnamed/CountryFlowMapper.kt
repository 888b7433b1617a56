/*
 * A Flow that puts one list-mapping collector, chosen by kind, between the upstream entity flow
 * and the downstream collector. Both mappers receive the repository.
 */
package unnamed

import com.data.repository.CountryListMapper
import com.data.repository.CountryRepositoryImpl
import com.data.repository.SortedCountryListMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps country entities of [upstream] to countries through [repository]: [kind] 0 also sorts
 * them by name (all countries), 1 keeps their order (recent countries).
 */
class CountryFlowMapper(
    private val upstream: Flow<*>,
    private val repository: CountryRepositoryImpl,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The step is chosen on each collection, so an unknown kind fails only then, with
        // IllegalArgumentException.
        val step = when (kind) {
            0 -> SortedCountryListMapper(collector, repository)
            1 -> CountryListMapper(collector, repository)
            else -> throw IllegalArgumentException("Unknown country mapping kind: $kind")
        }
        @Suppress("UNCHECKED_CAST")
        (upstream as Flow<Any?>).collect(step)
    }
}
