package unnamed

import timber.log.Timber

/** Debug log line. */
fun lg(message: String) = Timber.d(message)
