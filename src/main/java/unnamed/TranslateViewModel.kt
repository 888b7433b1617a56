package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The voice assistant's microphone screen (not the phrase screen's view model of the same simple
 * name in presentation.translate): whether a sign-in session is already stored.
 */
class TranslateViewModel : ViewModel() {
    private val signedIn = MutableStateFlow(SessionStore.token().isNotEmpty())

    val uiState: StateFlow<Boolean> = signedIn.asStateFlow()
}
