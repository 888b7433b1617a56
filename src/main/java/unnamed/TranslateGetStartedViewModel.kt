/*
 * Gives the get-started screen a read-only boolean state that is set from whether the stored
 * session token is non-empty.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Get-started screen: whether a sign-in session is already stored. */
class TranslateGetStartedViewModel : ViewModel() {
    /**
     * Read once, when the view model is created; nothing here updates it, so a token stored later
     * does not change the value.
     */
    private val signedIn = MutableStateFlow(SessionStore.token().isNotEmpty())

    fun stateFlow(): StateFlow<Boolean> = signedIn.asStateFlow()
}
