@file:JvmName("ViewExtensions")
@file:JvmMultifileClass

package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

/** [navigate] with the fragment as first argument. */
@JvmName("navigateFrom")
fun navigate(fragment: Fragment, directions: NavDirections) = fragment.navigate(directions)
