/*
 * Shows setup entries in two ways: ECHO_SHOW entries are kept in setups and reached through four
 * device buttons, while all other entries fill the recycler adapter. Each button picks the first
 * ECHO_SHOW entry whose title matches its label. Buttons and list rows both end in
 * handleSetupItemClick, which runs navigation to the detail screen inside showInterstitialThen.
 * Button clicks find nothing until the setupList observer has run once.
 */
package com.base.a239_alexanew.presentation.setup

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import alexapp.echodot.echoplus.tap.com.R
import alexapp.echodot.echoplus.tap.com.databinding.FragmentSetupBinding
import com.base.a239_alexanew.presentation.base.BaseFragment
import com.bumptech.glide.Glide
import com.domain.models.Setup
import com.domain.models.SetupType
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.SetupsViewModel
import unnamed.setSafeClick

class SetupFragment : BaseFragment<FragmentSetupBinding>(){
    /**
     * Empty until the first emission, so button clicks before data arrives do nothing.
     */
    var setups: List<Setup> = emptyList()
    val viewModel: Lazy<SetupsViewModel> = viewModel()
    /**
     * Lazy, so the context and Glide are requested only on first use in initViews, when the
     * fragment is attached.
     */
    private val adapter: Lazy<SetupAdapter> = lazy {
        SetupAdapter(
            requireAttachedContext(),
            Glide.with(this),
        ) { handleSetupItemClick(it) }
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentSetupBinding {
        return FragmentSetupBinding.inflate(inflater)
    }
    override fun initViews() {
        binding.rvSetup.setHasFixedSize(true)
        binding.rvSetup.adapter = adapter.value
        binding.btnEchoDot.setSafeClick {
            // Titles must match exactly; if several entries share a title, firstOrNull returns the
            // first in list order.
            val selectedSetup =
                setups.firstOrNull { it.title == "Echo Dot" }
            if (selectedSetup != null) {
                handleSetupItemClick(selectedSetup)
            }
        }
        binding.btnEcho.setSafeClick {
            val selectedSetup =
                setups.firstOrNull { it.title == "Echo" }
            if (selectedSetup != null) {
                handleSetupItemClick(selectedSetup)
            }
        }
        binding.btnEchoPlus.setSafeClick {
            val selectedSetup =
                setups.firstOrNull { it.title == "Echo Plus" }
            if (selectedSetup != null) {
                handleSetupItemClick(selectedSetup)
            }
        }
        binding.btnEchoTap.setSafeClick {
            val selectedSetup =
                setups.firstOrNull { it.title == "Tap" }
            if (selectedSetup != null) {
                handleSetupItemClick(selectedSetup)
            }
        }
        viewModel.value.setupList.observe(viewLifecycleOwner) { items ->
            // Echo Show entries back the device buttons; the rest fill the list
            val (echoShowItems, otherItems) = items.partition { it.setupType == SetupType.ECHO_SHOW }
            adapter.value.setItems(otherItems)
            // Replaced as a whole on each emission, so the buttons always search the latest list.
            setups = echoShowItems
        }
    }

    private fun handleSetupItemClick(setup: Setup) {
        showInterstitialThen {
            // The Setup is passed under the key "setup", which the detail screen must read.
            findNavController().navigate(
                R.id.setupDetailFragment,
                bundleOf("setup" to setup)
            )
        }
    }
}
