/*
 * Builds the settings screen from three parts: a list of setting rows fed by the view model, a
 * dark-mode switch seeded from stored preferences, and a remove-ads button with an ad area that
 * follow the premium state. initViews wires the click handlers and starts both LiveData
 * observations on viewLifecycleOwner, so updates stop once the view is destroyed. Row clicks come
 * back from the adapter into handleSettingItemClick, which picks an action by the row's type.
 * Actions that open screens, links or the share sheet run only while a host activity is attached.
 */
package com.base.a239_alexanew.presentation.setting

import alexapp.echodot.echoplus.tap.com.R
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import com.base.a239_alexanew.presentation.base.BaseFragment
import com.base.a239_alexanew.presentation.language.LanguageActivity
import com.base.a239_alexanew.util.PrefManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.FragmentBackCallback
import unnamed.FragmentSettingBinding
import unnamed.SettingAdapter
import unnamed.SettingViewModel
import unnamed.ThemeSwitchListener
import unnamed.navigateBack
import unnamed.openUrlOrFallback
import unnamed.rateApp
import unnamed.setSafeClickListener

class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    private val settingViewModel: SettingViewModel by viewModel()

    /**
     * The adapter is created lazily, so the context is read on first use in initViews and not at
     * construction, when the fragment has no context yet.
     */
    private val settingAdapter by lazy {
        SettingAdapter(requireAttachedContext(), this::handleSettingItemClick)
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentSettingBinding =
        FragmentSettingBinding.inflate(inflater)

    override fun initViews() {
        // Handle Back
        binding.btnBack.setSafeClickListener {
            navigateBack()
        }

        // Handle Remove Ads
        binding.btnRemoveAds.setSafeClickListener {
            openSubscription()
        }

        // Setup RecyclerView
        binding.rvSetting.setHasFixedSize(true)
        binding.rvSetting.adapter = settingAdapter

        // Toggle theme
        binding.swTheme.isChecked = PrefManager.darkMode
        binding.swTheme.setOnCheckedChangeListener(ThemeSwitchListener())

        // Observe list of items
        settingViewModel.items.observe(viewLifecycleOwner) { items ->
            settingAdapter.submitList(items)
        }

        // Observe purchase state
        settingViewModel.isPremium().distinctUntilChanged()
            .observe(viewLifecycleOwner, this::handlePurchaseState)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so a new callback object is built each time the screen
        // returns to the front.
        val callback = FragmentBackCallback(this, 4)
        addBackCallbackOnce(callback)
    }

    /**
     * Values arrive through distinctUntilChanged, so a repeated true or false does not reload the
     * ad.
     */
    private fun handlePurchaseState(isPremium: Boolean) {
        // For example, false shows the button, makes the container visible and loads a rectangle
        // ad into it, while true hides both.
        binding.btnRemoveAds.isVisible = !isPremium

        binding.adViewContainer.apply {
            if (isPremium) visibility = View.GONE else {
                visibility = View.VISIBLE
                loadRectangleAd(this)
            }
        }
    }

    private fun handleSettingItemClick(model: SettingModel) {
        when (model.type) {
            SettingModelType.LANGUAGE -> {
                // When the fragment is detached, activity is null and the click is ignored.
                activity?.let {
                    startActivity(Intent(it, LanguageActivity::class.java))
                }
            }
            SettingModelType.RATING -> {
                activity?.let {
                    // The rating target is the running app's own package name.
                    it.rateApp(it.packageName)
                }
            }
            SettingModelType.FAQ -> TODO()
            SettingModelType.TERM_OF_USE -> {
                activity?.let {
                    val url = it.getString(R.string.term_of_use_url)
                    // This toast is handed to openUrlOrFallback as the error action for this URL.
                    val onError = {
                        Toast.makeText(
                            requireAttachedContext(),
                            resources.getString(R.string.an_error_occurred),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    it.openUrlOrFallback(url, onError)
                }
            }
            SettingModelType.PRIVACY_POLICY -> {
                activity?.let {
                    val url = it.getString(R.string.privacy_policy_url)
                    val onError = {
                        Toast.makeText(
                            requireAttachedContext(),
                            resources.getString(R.string.an_error_occurred),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    it.openUrlOrFallback(url, onError)
                }
            }
            SettingModelType.SHARE_APP -> {
                activity?.let {
                    // Opens a plain-text share chooser with a store link built from packageName,
                    // so the link follows the package the build runs as.
                    ShareCompat.IntentBuilder(it)
                        .setType("text/plain")
                        .setChooserTitle("Share App")
                        .setText("http://play.google.com/store/apps/details?id=${it.packageName}")
                        .startChooser()
                }
            }
            SettingModelType.CONTACT_US -> TODO()
        }
    }

    companion object {
        const val REQUEST_NONE = 0
    }
}
