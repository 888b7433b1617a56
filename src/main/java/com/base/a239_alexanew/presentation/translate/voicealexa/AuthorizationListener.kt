/*
 * Handles the outcome of Login with Amazon sign-in. On success it marks the fragment as pending,
 * exchanges the authorization code for a token on a worker thread, and then, on the main thread,
 * hides loading and either shows a failure toast or navigates to recording. Errors and
 * cancellation only hide loading, and errors also show their message. Every main-thread step first
 * checks that the fragment is still added, because the result can arrive after it has been
 * detached.
 */
package com.base.a239_alexanew.presentation.translate.voicealexa

import alexapp.echodot.echoplus.tap.com.R
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.amazon.identity.auth.device.AuthError
import com.amazon.identity.auth.device.api.authorization.AuthCancellation
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult
import unnamed.TokenRefresher

/**
 * Sign-in outcome of the login screen: a code is traded, with the screen's PKCE verifier, for the
 * tokens (kept by SessionStore), then the record screen opens.
 */
class AuthorizationListener(private val fragment: TranslateLoginFragment) : AuthorizeListener() {
    /**
     * Brings results back to the main thread, since the exchange runs on its own thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onSuccess(result: AuthorizeResult) {
        // The application context is kept so the worker thread holds no reference to the
        // fragment's context; without any context nothing happens.
        val context = fragment.context?.applicationContext ?: return
        // The verifier is read now, before the worker starts, so the exchange uses the value that
        // belonged to this sign-in.
        val verifier = fragment.codeVerifier
        fragment.pendingAuth = true
        fragment.showLoading()
        Thread {
            val token = TokenRefresher.exchangeCode(
                context,
                result.authorizationCode.orEmpty(),
                result.redirectURI.orEmpty(),
                result.clientId.orEmpty(),
                verifier
            )
            mainHandler.post { onToken(token) }
        }.start()
    }

    private fun onToken(token: String?) {
        // Cleared before the isAdded check so the flag does not stay set when the fragment is
        // gone.
        fragment.pendingAuth = false
        if (!fragment.isAdded) return
        fragment.hideLoading()
        if (token == null) {
            Toast.makeText(fragment.requireContext(), R.string.login_failed, Toast.LENGTH_LONG).show()
            return
        }
        val navController = NavHostFragment.findNavController(fragment)
        // Checking the current destination keeps a late or repeated result from navigating twice
        // or from a screen that has already changed.
        if (navController.currentDestination?.id == R.id.translateLoginFragment) {
            navController.navigate(ActionOnlyNavDirections(R.id.action_translateLoginFragment_to_translateRecordVoiceFragment))
        }
    }

    override fun onError(error: AuthError) {
        mainHandler.post {
            if (fragment.isAdded) {
                fragment.hideLoading()
                Toast.makeText(fragment.requireContext(), error.message ?: "", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCancel(cancellation: AuthCancellation) {
        mainHandler.post { if (fragment.isAdded) fragment.hideLoading() }
    }
}
