/*
 * Handles system back for a fragment with one of two navigation calls, chosen by the mode given at
 * construction.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * System back on the voice assistant's screens, one class for the screens' back lambdas, chosen
 * by [mode]: 7 (get started) goes back, 9 (microphone screen) navigates up.
 */
class BackPressHandler(private val fragment: Fragment, private val mode: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (mode) {
            // Any mode other than 7, not only 9, navigates up.
            7 -> fragment.navigateBack()
            else -> fragment.navigateUp()
        }
    }
}

typealias BackPressedHandler = BackPressHandler
