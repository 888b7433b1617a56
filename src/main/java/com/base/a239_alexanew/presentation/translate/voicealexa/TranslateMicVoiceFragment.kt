/*
 * Gates the translate voice flow on microphone access, plus notification access on newer Android.
 * Tapping the enable control launches a request through a launcher created with the fragment, and
 * every result comes back to handleMicrophonePermissionResult. A grant leads to one of three
 * screens, chosen by a preference flag and a stored token. A denial or rationale result shows a
 * dialog instead, while UI state is collected for the view's lifetime.
 */
package com.base.a239_alexanew.presentation.translate.voicealexa

import alexapp.echodot.echoplus.tap.com.R
import android.Manifest.permission
import android.os.Build
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.a239_alexanew.presentation.base.BaseFragment
import com.base.a239_alexanew.util.PrefManager
import com.base.a239_alexanew.util.permissions.registerPermission
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BackPressHandler
import unnamed.DialogDismissListener
import unnamed.FragmentTranslateMicVoiceBinding
import androidx.navigation.ActionOnlyNavDirections
import unnamed.PermissionDialogListener
import com.base.a239_alexanew.util.permissions.PermissionState as PermissionResult
import com.base.a239_alexanew.util.permissions.PermissionState
import unnamed.SessionStore
import unnamed.UiStateCollector
import unnamed.launchPermissions
import unnamed.navigate
import unnamed.navigateUp
import unnamed.setSafeClick

class TranslateMicVoiceFragment : BaseFragment<FragmentTranslateMicVoiceBinding>() {
    private val viewModel: LoginViewModel by viewModel()

    /**
     * Starts with RECORD_AUDIO only and is copied to a fresh array at each launch, so any later
     * addition reaches the next request.
     */
    private val permissions: ArrayList<String> =
        arrayListOf(permission.RECORD_AUDIO)

    /**
     * Built as a field, so the callback exists from construction; every state is routed to one
     * handler.
     */
    private val permissionLauncher =
        registerPermission { state -> handleMicrophonePermissionResult(state) }

    override fun inflateBinding(inflater: LayoutInflater): FragmentTranslateMicVoiceBinding {
        return FragmentTranslateMicVoiceBinding.inflate(inflater)
    }

    override fun initViews() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so it is
        // requested alongside the microphone only on those versions (once, as the list outlives the view).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permission.POST_NOTIFICATIONS !in permissions) {
            permissions.add(permission.POST_NOTIFICATIONS)
        }
        binding.tvEnablePermission setSafeClick {
            launchPermissions(
                permissionLauncher, requireAttachedContext(),
                permissions.toTypedArray()
            )
        }
        binding.btnBack setSafeClick {
            navigateUp()
        }
        onBindViewModel()
    }

    private fun onBindViewModel() {
        binding.run {
            val uiState = viewModel.uiState
            // Tied to the view's lifecycle rather than the fragment's, so collection ends with the
            // view and a recreated view starts its own collector.
            val owner = viewLifecycleOwner
            // Collect UI state only while the view lifecycle is at least STARTED
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    uiState.collect(UiStateCollector(2, this@TranslateMicVoiceFragment, this@run))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, constructing a new BackPressHandler each time the fragment returns
        // to the foreground.
        addBackCallbackOnce(
            BackPressHandler(this, 9)
        )
    }

    private fun handleMicrophonePermissionResult(state: PermissionState) {
        when (state) {
            PermissionResult.Granted -> {
                // Navigation runs only inside the callback passed to showInterstitialThen, so it
                // waits for that call to finish its own work first.
                showInterstitialThen {
                // The get-started flag is checked first; only when it is false does the token
                // decide, e.g. flag false with a stored token opens recording, otherwise login.
                if (PrefManager.isShowGetStarted){
                    navigate(ActionOnlyNavDirections(R.id.action_translateMicVoiceFragment_to_translateGetStartedFragment))
                }
                else{
                    if(SessionStore.token().isNotEmpty()){
                        navigate(ActionOnlyNavDirections(R.id.action_translateMicVoiceFragment_to_translateRecordVoiceFragment))
                    }else{
                        navigate(ActionOnlyNavDirections(R.id.action_translateMicVoiceFragment_to_translateLoginFragment))
                    }
                }
                }
            }
            PermissionResult.Denied -> {
                // Uses requireAttachedContext, so it depends on the fragment still being attached
                // when the result arrives.
                MaterialAlertDialogBuilder(requireAttachedContext())
                    .setTitle(getString(R.string.record_permission_title))
                    .setMessage(getString(R.string.record_permission_message))
                    .setPositiveButton(getString(R.string.ok), PermissionDialogListener(this, 0))
                    .setNegativeButton(getString(R.string.cancel), DialogDismissListener(3))
                    .show()
            }
            PermissionResult.Rationale -> {
                // Same dialog shape as the denial case, but the positive button is labelled to
                // open settings and its listener gets a different integer.
                MaterialAlertDialogBuilder(requireAttachedContext())
                    .setTitle(getString(R.string.rationale_permission_title))
                    .setMessage(getString(R.string.rationale_permission_message))
                    .setPositiveButton(
                        getString(R.string.open_settings),
                        PermissionDialogListener(this, 1)
                    )
                    .setNegativeButton(getString(R.string.cancel), DialogDismissListener(4))
                    .show()
            }
        }
    }

    /** Asks for the microphone (and notification) permissions again, after a plain denial. */
    fun requestPermissionsAgain() {
        // Sends the same list as the on-screen control, including notifications once initViews has
        // added them on API 33+.
        launchPermissions(permissionLauncher, requireAttachedContext(), permissions.toTypedArray())
    }

    /** Opens this app's page in the system settings, where a permanently denied permission can be allowed. */
    fun openAppSettings() {
        // Goes through the same launcher object that performs the requests.
        permissionLauncher.openSettings(requireAttachedContext())
    }
}
