package unnamed

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.DEFAULT_CONCURRENCY

/** Defaults of the flow operators, for Java callers. */
object FlowDefaults {
    /** How many inner flows flatMapMerge collects at once. */
    @OptIn(FlowPreview::class)
    @JvmField
    val DEFAULT_CONCURRENCY: Int = kotlinx.coroutines.flow.DEFAULT_CONCURRENCY
}
