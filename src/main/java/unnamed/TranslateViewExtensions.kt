@file:JvmName("ViewExtensions")
@file:JvmMultifileClass

package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.Flow

/** The signal as a flow (it already is one), for the Java view model. */
fun asFlow(signal: RequestSignal): Flow<Unit> = signal

/** [navigate] with the fragment as first argument. */
@JvmName("navigateFrom")
fun navigate(fragment: Fragment, directions: NavDirections) = fragment.navigate(directions)
