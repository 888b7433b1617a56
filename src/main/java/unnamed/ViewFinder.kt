/*
 * Looks up a child view by id inside a binding root, returning null instead of throwing when it is
 * absent. find and findChild are aliases, and ViewLookup is a second name for the object.
 */
package unnamed

import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings

/** Finds a child view of a binding root by id (null when absent). */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(@IdRes id: Int, rootView: View): View? =
        ViewBindings.findChildViewById<View>(rootView, id)

    @JvmStatic
    fun find(@IdRes id: Int, rootView: View): View? = findChildViewById(id, rootView)

    @JvmStatic
    fun findChild(@IdRes id: Int, rootView: View): View? = findChildViewById(id, rootView)
}

typealias ViewLookup = ViewFinder
