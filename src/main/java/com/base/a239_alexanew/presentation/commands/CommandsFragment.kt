/*
 * Displays the command list: command items from the view model go to the adapter, and the purchase
 * state shows or hides the app bar. initViews sets up the list, the upgrade button and both
 * observers on the view lifecycle. Tapping a command opens the detail screen with that command as
 * an argument.
 */
package com.base.a239_alexanew.presentation.commands

import alexapp.echodot.echoplus.tap.com.R
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.base.a239_alexanew.presentation.base.BaseFragment
import com.bumptech.glide.Glide
import com.domain.models.Command
import com.google.android.material.appbar.AppBarLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.CommandAdapter
import unnamed.CommandsViewModel
import unnamed.FragmentCommandsBinding
import unnamed.ListItem
import unnamed.onClick

class CommandsFragment : BaseFragment<FragmentCommandsBinding>() {

    private val viewModel: CommandsViewModel by viewModel()

    /**
     * Built lazily on first access in initViews, so the context must already be attached; the
     * instance is then kept for the fragment's whole life, not just its view.
     */
    private val commandAdapter by lazy {
        CommandAdapter(
            requireAttachedContext(),
            Glide.with(this),
            ::handleItemClick,
        )
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentCommandsBinding =
        FragmentCommandsBinding.inflate(inflater)

    override fun initViews() = with(binding) {
        rvCommands.setHasFixedSize(true)
        rvCommands.adapter = commandAdapter
        layoutUpgradePremium.btnUpgradeNow.onClick {
            findNavController().navigate(
                R.id.connectDeviceFragment
            )
        }
        viewModel.commandItems.observe(viewLifecycleOwner, ::handleCommandItems)
        // The purchase flow is turned into LiveData so it follows viewLifecycleOwner, like the
        // command items.
        viewModel.purchaseState.asLiveData().observe(viewLifecycleOwner, ::handlePurchaseState)
    }

    private fun handleCommandItems(items: List<ListItem>) {
        commandAdapter.submitList(items)
    }

    // Premium hides the app bar, so the list no longer scrolls beneath it.
    private fun handlePurchaseState(isActivePremium: Boolean) = with(binding) {
        appBarLayout.isGone = isActivePremium
        (rvCommands.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior =
            if (!isActivePremium) AppBarLayout.ScrollingViewBehavior() else null
    }

    private fun handleItemClick(command: Command) {
        // bundleOf accepts the command only if its type fits in a Bundle, such as Parcelable or
        // Serializable, and throws otherwise.
        findNavController().navigate(R.id.commandDetailFragment, bundleOf("command" to command))
    }
}
