/*
 * A back-press callback created enabled, so it takes system back for the fragment's screen as soon
 * as it is added to a dispatcher, and hands it to the fragment's navigateBack.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * System back on a screen of the navigation graph: goes back to the previous screen. [kind] tells
 * the screens apart (4 settings, 5 setup detail); all of them go back the same way.
 */
class FragmentBackCallback(
    private val fragment: Fragment,
    @Suppress("unused") private val kind: Int,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.navigateBack()
    }
}
