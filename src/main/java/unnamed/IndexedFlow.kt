/*
 * Routes a Flow's collection through one of several mapping collectors, picked by an integer mode.
 * Nothing runs until collect is called. The upstream is then collected through the chosen
 * collector, which forwards its results to the downstream collector. The mode is therefore only
 * checked at that point.
 */
package unnamed

import com.base.a239_alexanew.presentation.translate.CopyRecentsCollector
import com.base.a239_alexanew.presentation.translate.LangCodeSplitCollector
import com.base.a239_alexanew.presentation.translate.MapToListCollector
import com.base.a239_alexanew.presentation.translate.PairToRecentCollector
import com.base.a239_alexanew.presentation.translate.RecentWrapCollector
import com.base.a239_alexanew.presentation.translate.ResetSelectionCollector
import com.base.a239_alexanew.presentation.translate.SelectedIdsCollector
import com.base.a239_alexanew.presentation.translate.ToggleSelectionCollector
import com.data.repository.TranslateInputMapper
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flattenMerge

/**
 * The `map` steps of the phrase screen's pipelines, chosen by [mode]:
 * 11 sorts the recents, 12 keeps the language part of a country's code, 13 turns a signal into
 * ClearAll, 14 wraps an item into Toggle, 15 turns a signal into SelectAll, 16 copies the recents,
 * 17 takes the ids of the selected recents, 18 builds a recent from (text, country), 22 wraps a
 * translate response into TranslateText, and 23 flattens the inner flows of a flatMapMerge.
 */
class IndexedFlow(private val upstream: Flow<*>, private val mode: Int) : Flow<Any?> {

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The cast is unchecked and erased at run time. It only lets the collectors that are typed
        // on non-null values accept the downstream.
        val downstream = collector as FlowCollector<Any>
        // A mode with no branch, such as 19, throws IllegalArgumentException when collection
        // starts, not when the IndexedFlow is built.
        when (mode) {
            11 -> upstream.collect(MapToListCollector(downstream))
            12 -> upstream.collect(LangCodeSplitCollector(downstream))
            13 -> upstream.collect(ResetSelectionCollector(downstream))
            14 -> upstream.collect(RecentWrapCollector(downstream))
            15 -> upstream.collect(ToggleSelectionCollector(downstream))
            16 -> upstream.collect(CopyRecentsCollector(downstream))
            17 -> upstream.collect(SelectedIdsCollector(downstream))
            18 -> upstream.collect(PairToRecentCollector(downstream))
            // This collector receives the original collector rather than the cast one.
            22 -> upstream.collect(TranslateInputMapper(collector))
            // The upstream must emit flows. flattenMerge collects the inner flows concurrently, up
            // to its default concurrency limit, and their values interleave in the order they
            // arrive.
            23 -> (upstream as Flow<Flow<Any?>>).flattenMerge().collect(collector)
            else -> throw IllegalArgumentException("Unknown IndexedFlow mode $mode")
        }
    }
}
