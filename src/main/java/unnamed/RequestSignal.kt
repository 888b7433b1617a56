/*
 * Wraps a hot shared flow that fragment buttons push Unit signals into and that view-model
 * pipelines collect; with no replay, a signal sent while nobody collects is dropped.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A button signal from the fragment to its view model. Every collector gets every signal (the
 * recents pipeline that merges these signals is collected more than once); nothing is replayed.
 */
class RequestSignal private constructor(
    private val signals: MutableSharedFlow<Unit>
) : Flow<Unit> by signals {

    constructor() : this(MutableSharedFlow(extraBufferCapacity = 64))

    /** Never suspends; false only when the buffer is full. */
    fun trySend(value: Unit): Boolean = signals.tryEmit(value)
}
