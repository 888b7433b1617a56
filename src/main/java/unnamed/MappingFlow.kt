/*
 * A cold Flow: each collection collects the upstream Room flow anew through the mapper picked by
 * mode, which turns every emitted row list into domain objects for the downstream collector.
 */
package unnamed

import com.data.repository.TranslateRecentListMapper
import com.data.repository.TranslateRecentRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the rows of a Room query to domain objects. [mode] 6: translateRecent rows to the
 * recents, through [TranslateRecentListMapper] with [owner] the recents repository.
 */
class MappingFlow(
    private val upstream: Flow<*>,
    private val owner: Any,
    private val mode: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            // owner must be the recents repository or the cast throws ClassCastException; a mode
            // other than 6 fails only when collected, not when built.
            6 -> upstream.collect(TranslateRecentListMapper(collector, owner as TranslateRecentRepositoryImpl))
            else -> throw IllegalArgumentException("Unknown MappingFlow mode $mode")
        }
    }
}
