/*
 * Exposes as a read-only StateFlow whether a session token is stored. The value is read once, when
 * the view model is created.
 */
package com.base.a239_alexanew.presentation.translate.voicealexa

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.SessionStore

/** Login screen: whether a sign-in session is already stored. */
class LoginViewModel : ViewModel() {
    /**
     * An empty token counts as signed out.
     */
    private val signedIn = MutableStateFlow(SessionStore.token().isNotEmpty())

    val uiState: StateFlow<Boolean> = signedIn.asStateFlow()
}
