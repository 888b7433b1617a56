/*
 * Maps a preferences flow to one string entry: each upstream Preferences value is handed to
 * DefaultingStringCollector together with key and defaultValue, and that collector feeds the
 * downstream collector.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import com.data.datastore.DefaultingStringCollector
import com.data.datastore.handleReadError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * The string stored under [key] in the preferences [upstream] ([defaultValue] while there is
 * none), re-emitted on every change. A read failure counts as empty preferences.
 */
class StringPreferenceFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: String?
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // catch sits upstream, so failures thrown by the downstream collector are not handled
        // here.
        upstream.catch { handleReadError(it) }.collect(DefaultingStringCollector(collector, key, defaultValue))
    }
}
