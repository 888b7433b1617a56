/*
 * Wraps one DataStoreUtils, built from the given context when the provider is created, for
 * repositories to share.
 */
package unnamed

import android.content.Context
import com.data.datastore.DataStoreUtils

/** Holds the app's preferences store, for the repositories that read and write it. */
class DataStoreProvider(context: Context) {
    @JvmField
    val dataStore: DataStoreUtils = DataStoreUtils(context)
}
