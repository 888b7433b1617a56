package unnamed

import kotlinx.coroutines.flow.Flow

/** A [Flow] of stored data, under the name the Java view models use. */
interface DataHolder<T> : Flow<T>
