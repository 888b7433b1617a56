package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The IO dispatcher, for Java callers. */
object IoDispatchers {
    @JvmField
    val IO: CoroutineDispatcher = Dispatchers.IO
}
