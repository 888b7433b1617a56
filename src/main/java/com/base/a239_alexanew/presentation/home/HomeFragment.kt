/*
 * Home screen fragment. Its voice-assistant button opens a dialog, created once and then reused.
 * Each of the dialog's two callbacks shows an interstitial first and then routes to a translate
 * screen. Two buttons drive a two-page pager in place of swipes. The purchase state is observed,
 * and the first inactive emission opens the subscription screen. A purchaseHandled flag on the
 * shared application object blocks any later prompt.
 */
package com.base.a239_alexanew.presentation.home

import alexapp.echodot.echoplus.tap.com.R
import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.viewbinding.ViewBinding
import com.base.a239_alexanew.MyApplication
import com.base.a239_alexanew.presentation.base.BaseFragment
import com.base.a239_alexanew.presentation.commands.CommandsFragment
import com.base.a239_alexanew.presentation.setup.SetupFragment
import com.base.a239_alexanew.presentation.translate.VoiceDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.FragmentHomeBinding
import unnamed.HomePagerAdapter
import unnamed.HomeTab
import unnamed.HomeViewModel
import unnamed.PermissionUtils
import unnamed.PreferenceStore
import unnamed.TabPageCallback
import unnamed.navigate
import unnamed.setOnSafeClick

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    private val viewModel: HomeViewModel by viewModel()
    var translateDialog: VoiceDialog? = null
    val postNotificationPermission=Manifest.permission.POST_NOTIFICATIONS
    val recordAudioPermission=Manifest.permission.RECORD_AUDIO
    val myApplication= MyApplication.instance
    override fun initViews() {
        binding.btnVoiceAssistant.setOnSafeClick {
            // The dialog is built on the first click only, so its callbacks stay bound to the
            // activity and fragment from that moment.
            if (translateDialog == null)
                translateDialog = VoiceDialog(
                    requireActivity()
                    , {
                        showInterstitialThen {
                            navigate(ActionOnlyNavDirections(R.id.action_homeFragment_to_translateFragment))

                        }
                    }, {
                        showInterstitialThen {

                            // Record-audio permission is always required. Notification permission
                            // is checked only on API 33 (TIRAMISU) and above. For example, on API
                            // 31 with the mic granted, the result is true.
                            val permissionGranted = PermissionUtils.hasPermission(
                                requireContext(),
                                recordAudioPermission
                            ) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PermissionUtils.hasPermission(
                                requireContext(),
                                postNotificationPermission
                            ))

                            if (permissionGranted) {
                                // All permissions are granted

                                val sharedPreferences=PreferenceStore.preferences
                                // A null preference store or a missing key gives null or "".
                                // isNullOrEmpty treats both as no token, which sends the user to
                                // the login screen.
                                val token=sharedPreferences?.getString("key_token","")
                                if (token.isNullOrEmpty())
                                    navigate(ActionOnlyNavDirections(R.id.action_homeFragment_to_translateLoginFragment))
                                else    navigate(ActionOnlyNavDirections(R.id.action_homeFragment_to_translateRecordVoiceFragment))
                            } else {
                                // If either required permission is missing, the user goes to the
                                // microphone screen instead.
                                navigate(ActionOnlyNavDirections(R.id.action_homeFragment_to_translateMicVoiceFragment))

                            }


                        }
                    })
            translateDialog?.show()
        }

        binding.btnSetting.setOnSafeClick {
            navigate(ActionOnlyNavDirections(R.id.action_homeFragment_to_settingFragment))
        }

        binding.btnCommand.setOnSafeClick {
            val currentItem = binding.viewPager.currentItem
            // Index 0 is the Commands tab in the tabs list below. Selecting the page already shown
            // is skipped.
            val targetItem = 0
            if (currentItem != targetItem) binding.viewPager.setCurrentItem(targetItem)
        }

        binding.btnSetup.setOnSafeClick {
            val currentItem = binding.viewPager.currentItem
            val targetItem = 1
            if (currentItem != targetItem) binding.viewPager.setCurrentItem(targetItem)
        }

        val tabs = listOf(
            HomeTab(CommandsFragment(), resources.getString(R.string.commands), binding.btnCommand),
            HomeTab(SetupFragment(), resources.getString(R.string.setup), binding.btnSetup),
        )

        binding.viewPager.apply {
            // Swiping is turned off, so pages change only through the two buttons.
            isUserInputEnabled = false
            // With the limit equal to the tab count (2), both child fragments stay alive while
            // switching pages.
            offscreenPageLimit = tabs.size
            adapter = HomePagerAdapter(childFragmentManager, lifecycle, tabs.map { it.fragment })
            // The callback gets the tabs, buttons included, along with this fragment.
            registerOnPageChangeCallback(TabPageCallback(tabs, this@HomeFragment))
        }
        viewModel.purchaseState().asLiveData()
            .observe(viewLifecycleOwner) { isActive ->
                if (!myApplication.purchaseHandled && !isActive) {
                    lifecycleScope.launch {
                        // The launch runs in the fragment's lifecycleScope, so destroying the
                        // fragment within the 300 ms cancels openSubscription.
                        delay(300)
                        openSubscription()
                    }
                    myApplication.purchaseHandled = true
                }
            }
    }


    /**
     * The binding is inflated with no parent view.
     */
    override fun inflateBinding(inflater: LayoutInflater): FragmentHomeBinding =
        FragmentHomeBinding.inflate(inflater)

}
