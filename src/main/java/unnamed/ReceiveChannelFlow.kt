package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The read-only side of a level channel: collectors receive what is emitted into [source]. */
class ReceiveChannelFlow(source: MutableSharedFlow<Float>) : Flow<Float> by source.asSharedFlow()
