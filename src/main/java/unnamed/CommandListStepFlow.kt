/*
 * A Flow that puts one collector step, picked by kind, between an upstream flow of lists and the
 * downstream collector.
 */
package unnamed

import com.base.a239_alexanew.presentation.commandDetail.CommandItemCopyCollector
import com.base.a239_alexanew.presentation.commandDetail.FavoriteFilterCollector
import com.domain.models.CommandItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One step over lists of command items, chosen by [kind]: 1 keeps only the favourites,
 * 2 passes on copies of the items.
 */
@Suppress("UNCHECKED_CAST")
class CommandListStepFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<List<CommandItem>> {
    override suspend fun collect(collector: FlowCollector<List<CommandItem>>) {
        // Chosen on each collection, so every collector gets a fresh step. An unknown kind throws
        // only once the flow is collected.
        val step = when (kind) {
            1 -> FavoriteFilterCollector(collector)
            2 -> CommandItemCopyCollector(collector)
            else -> throw IllegalArgumentException("Unknown command step kind: $kind")
        }
        (upstream as Flow<List<CommandItem>>).collect(step)
    }
}
