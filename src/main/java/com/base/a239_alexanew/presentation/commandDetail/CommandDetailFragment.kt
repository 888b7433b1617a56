/*
 * Shows one command's items in a list, with a title, a rectangle ad and a back button. The view
 * model is built from the navigation argument, and its commandItems feed the adapter. Tapping an
 * item speaks its command through the view model's repository, behind a review prompt until
 * PrefManager.hadReviewed is set. Favorite taps go into favoriteToggles, and speech is stopped on
 * back press and on destroy.
 */
package com.base.a239_alexanew.presentation.commandDetail

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import com.base.a239_alexanew.presentation.base.BaseFragment
import com.base.a239_alexanew.util.PrefManager
import com.domain.models.CommandItem
import alexapp.echodot.echoplus.tap.com.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AdConfig
import unnamed.CommandDetailFragmentArgs
import unnamed.CommandListAdapter
import unnamed.FragmentCommandDetailBinding
import unnamed.ListRow
import unnamed.navigateBack
import unnamed.onSingleClick
import unnamed.premiumChecker
import unnamed.showReview

class CommandDetailFragment :
    BaseFragment<FragmentCommandDetailBinding>() {
    /**
     * The parameters lambda reads navArgs only when the view model is first created, so the
     * argument is available even though navArgs is declared below.
     */
    private val viewModel: CommandDetailViewModel by viewModel { parametersOf(navArgs.command) }

    private val navArgs: CommandDetailFragmentArgs by navArgs()

    override fun inflateBinding(inflater: LayoutInflater): FragmentCommandDetailBinding {
        return FragmentCommandDetailBinding.inflate(inflater)
    }


    /**
     * Created lazily so requireAttachedContext runs on first use in initViews, once the fragment
     * is attached.
     */
    private val commandListAdapter by lazy {
        CommandListAdapter(
            requireAttachedContext(),
            ::handleCommandItemClick,
            ::handleFavoriteClick
        )
    }

    override fun initViews() {
        binding.btnBack.onSingleClick {
            navigateBack()
        }

        binding.rvCommand.adapter = commandListAdapter

        binding.tvTitle.text = navArgs.command.displayName

        loadRectangleAd(binding.adViewContainer)
        viewModel.commandItems.observe(viewLifecycleOwner, ::handleCommandItemsWithAds)
    }

    override fun onDestroy() {
        viewModel.repository.textToSpeech?.stop()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // The back callback stops any ongoing speech before leaving, so playback does not continue
        // on the previous screen.
        addBackCallbackOnce(
            object : OnBackPressedCallback(enabled = true) {
                override fun handleOnBackPressed() {
                    viewModel.repository.textToSpeech?.stop()
                    navigateBack()
                }
            },
        )
    }

    private fun handleCommandItemClick(commandItem: CommandItem) {
        val action = {
            viewModel.repository.speak(
                text = commandItem.command,
                onNotSuccess = {
                    Toast.makeText(
                        requireAttachedContext(),
                        getString(R.string.not_support),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        }
        // Before a review has been recorded, the speak action is handed to showReview instead of
        // running directly. If activity is null, nothing happens.
        if (PrefManager.hadReviewed) {
            action.invoke()
        } else {
            activity?.showReview(action)
        }
    }

    private fun handleFavoriteClick(commandItem: CommandItem): Boolean {
        // The Boolean from tryEmit is returned unchanged to the adapter.
        return viewModel.favoriteToggles.tryEmit(commandItem)
    }

    private fun handleCommandItemsWithAds(items: List<ListRow>) {

        // An empty list hides the ad container, as does a premium user.
        if (items.isNotEmpty() && !AdConfig.premiumChecker().isPremium()) {
            binding.adViewContainer.visibility = View.VISIBLE
        } else {
            binding.adViewContainer.visibility = View.GONE
        }
        commandListAdapter.submitList(items)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
