/*
 * Applies one of two filtering collectors to an upstream flow, chosen by mode when collection
 * starts.
 */
package unnamed

import com.base.a239_alexanew.presentation.translate.FilterNotRecentCollector
import com.base.a239_alexanew.presentation.translate.FilterNotStringCollector
import com.base.a239_alexanew.presentation.translate.TranslateViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The `filter` in front of each flatMapLatest of the phrase screen: both drop values while the
 * recogniser is listening. [mode] 0 filters language codes, 1 filters tapped recents.
 */
class ListeningFilterFlow(
    private val upstream: Flow<*>,
    private val viewModel: TranslateViewModel,
    private val mode: Int
) : Flow<Any?> {

    /**
     * Both branches hand the downstream collector and the view model to the filter. Any mode other
     * than 0 or 1 throws IllegalArgumentException once the flow is collected.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> upstream.collect(FilterNotStringCollector(collector, viewModel))
            1 -> upstream.collect(FilterNotRecentCollector(collector, viewModel))
            else -> throw IllegalArgumentException("Unknown ListeningFilterFlow mode $mode")
        }
    }
}
