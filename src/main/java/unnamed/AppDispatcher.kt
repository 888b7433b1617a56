package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatcher for background work of the phrase screen. */
class AppDispatcher(val background: CoroutineDispatcher = Dispatchers.IO)
