/*
 * Starts a sign-in with Login with Amazon when the login button is tapped, sending the device's
 * ANDROID_ID and the product ID as scope data along with a PKCE S256 challenge. The fragment
 * creates a RequestContext and registers an AuthorizationListener so that results come back to it.
 * It forwards onResume to that context. The stopped and pendingAuth flags, set around onStop and
 * onResume, decide whether loading is hidden on return.
 */
package com.base.a239_alexanew.presentation.translate.voicealexa

import alexapp.echodot.echoplus.tap.com.databinding.FragmentLoginAlexaBinding

import android.provider.Settings
import android.view.LayoutInflater

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.amazon.identity.auth.device.api.authorization.AuthorizationManager
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest
import com.amazon.identity.auth.device.api.authorization.ScopeFactory
import com.amazon.identity.auth.device.api.workflow.RequestContext
import com.base.a239_alexanew.presentation.base.BaseFragment
import unnamed.navigateBack
import unnamed.setSafeClickListener

import java.util.Collections

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.AlexaEvent

class TranslateLoginFragment : BaseFragment<FragmentLoginAlexaBinding>() {


    val viewModel : LoginViewModel by viewModel()
    /**
     * Stays null until initViews runs, so the safe calls in onResume do nothing before then.
     */
    var requestContext: RequestContext? = null
    /**
     * Set in onStop and cleared at the end of onResume.
     */
    var stopped = false
    var pendingAuth = false

    /** PKCE verifier of the last sign-in request, sent again when its code is exchanged. */
    var codeVerifier = ""


    override fun inflateBinding(inflater: LayoutInflater): FragmentLoginAlexaBinding {
        return FragmentLoginAlexaBinding.inflate(inflater)
    }

    override fun initViews() {

        // Create the RequestContext object
        requestContext = RequestContext.create(this )

        // Registered before any tap can call authorize, so every response has a listener to reach.
        val requestListener = AuthorizationListener(this)
        requestContext?.registerListener(requestListener)
        binding.tvLogin.setSafeClickListener {
                val jsonObject = JSONObject()
                try {
                    val productInstanceAttributes = JSONObject()
                    // The ANDROID_ID is used as the device serial number inside
                    // productInstanceAttributes.
                    productInstanceAttributes.put("deviceSerialNumber", Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID))
                    jsonObject.put("productInstanceAttributes", productInstanceAttributes)
                    jsonObject.put("productID", ProductConstants.PRODUCT_ID)

                    // Build the authorize request: scope data, authorization code grant and PKCE parameters
                    val scope = AlexaEvent(jsonObject)
                    val verifier = Pkce.generateVerifier()
                    // Stored before authorize runs so the later code exchange reads the matching
                    // verifier; a second tap replaces it.
                    codeVerifier = verifier
                    // Only the verifier's S256 challenge goes out; the verifier itself is sent
                    // with the code exchange.
                    val request = AuthorizeRequest.Builder(requestContext)
                        .addScopes(ScopeFactory.scopeNamed(scope.namespace, scope.payload))
                        .forGrantType(AuthorizeRequest.GrantType.AUTHORIZATION_CODE)
                        .withProofKeyParameters(Pkce.challengeS256(verifier), "S256")
                        .build()
                    AuthorizationManager.authorize(request)
                } catch (ex: JSONException) {
                }
        }

        binding.btnBack.setSafeClickListener {
            navigateBack()
        }

        binding.run {
            val uiStateFlow = viewModel.uiState
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch {
                // Collection runs only while the view is at least STARTED and restarts each time
                // it returns to that state.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    uiStateFlow.collect { uiState -> }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes the resume on to the request context so that responses arriving while the screen
        // was away can be delivered.
        requestContext?.onResume()

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back closes the whole activity instead of popping this fragment.
                activity?.finish()
            }
        }
        addBackCallbackOnce(callback)

        // Hide the loading indicator if an authorization was pending while the fragment was stopped
        if (stopped && pendingAuth) {
            hideLoading()
            pendingAuth = false
        }
        stopped = false
    }

    override fun onStop() {
        // Set before super.onStop so the flag is already true during the rest of the stop.
        stopped = true
        super.onStop()
    }
}
