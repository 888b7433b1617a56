package unnamed

import kotlinx.coroutines.flow.Flow

/** A [Flow] of app events, under the name the Java view models use. */
interface DataFlow<T> : Flow<T>
