/*
 * A FlowCollector whose emit takes each value and returns at once. Collecting a flow with it only
 * drives the upstream flow; nothing on screen changes.
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a voice screen's UI state while its view is started ([mode] tells the screens apart).
 * The states carry nothing the screens show, so each value is only taken.
 */
class UiStateCollector<T>(
    private val mode: Int,
    private val fragment: Fragment,
    private val binding: Any
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
    }
}
