/*
 * Shows one setup taken from the navigation arguments: its title, a thumbnail only for echo-show
 * setups, and its steps text. For non-purchasers the text is cut to a set number of words and ends
 * with a tappable show-more label. The hasPurchased flow controls the ad container and the
 * isPurchased field, which gates the Start button and the show-more tap. Combined with the setup
 * state, that flow also decides whether the text is expanded. A Start tap from a purchaser sets
 * startRequested and calls trySend on setupFlow, and the next selectedCommand is handled once:
 * after an interstitial it navigates to the command screen, or shows a toast when no command was
 * found.
 */
package com.base.a239_alexanew.presentation.setupDetail

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import com.base.a239_alexanew.presentation.base.BaseFragment
import com.base.a239_alexanew.util.view.showMoreTextView.Mode
import com.domain.models.Command
import com.domain.models.Setup
import com.domain.models.SetupType
import alexapp.echodot.echoplus.tap.com.R
import kotlinx.coroutines.flow.combine
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.CommandRoute
import unnamed.ReadMoreSpan
import unnamed.SetupDetailArgs
import unnamed.SetupDetailBinding
import unnamed.navigateBack
import unnamed.navigateTo
import unnamed.hide
import unnamed.show
import unnamed.setSafeClickListener
import unnamed.FragmentBackCallback

class SetupDetailFragment : BaseFragment<SetupDetailBinding>() {

    private val navArgs : SetupDetailArgs by navArgs()

    /**
     * The view model is created with the setup from the navigation arguments, so those arguments
     * must be readable the first time viewModel is touched.
     */
    private val viewModel: SetupDetailViewModel by viewModel{
        parametersOf(
            navArgs.setup
        )
    }

    /**
     * Holds the latest hasPurchased value and is written only in handlePurchaseState; it is false
     * until the first emission, so earlier taps open the subscription screen.
     */
    private var isPurchased: Boolean = false

    /** Set by a Start tap; the next command found is handled once, then it is cleared. */
    private var startRequested: Boolean = false

    override fun initViews() {
        binding.btnBack.setSafeClickListener {
            navigateBack()
        }


        binding.btnStart.setSafeClickListener{
            if(!isPurchased){
                openSubscription()
            }else{
                // Set before sending so the observer below treats the next emitted command as the
                // answer to this tap.
                startRequested = true
                // ask the view model to emit the command for this setup
                viewModel.setupFlow.trySend(Unit)
            }
        }

        // Observed once per view; a result counts only as the answer to a Start tap, so a result
        // kept from before (for example after coming back here) does not navigate again.
        viewModel.selectedCommand.observe(viewLifecycleOwner) {
            if (!startRequested) return@observe
            startRequested = false
            handleCommand(it)
        }

        binding.tvText.movementMethod = ScrollingMovementMethod()
        binding.tvText.showingWords = 20
        binding.tvText.showMoreTextColor = ContextCompat.getColor(binding.tvText.context, R.color.yellow_900)
        binding.tvText.showMoreText = binding.tvText.resources.getString(R.string.show_more)
        // The lambda returns isPurchased to the text view; a non-purchaser is sent to the
        // subscription screen.
        binding.tvText.onShowMoreTap = {
            if(!isPurchased){
                openSubscription()
            }
            isPurchased
        }

        viewModel.setupState.observe(viewLifecycleOwner){
            handleItemSetup(it)
        }

        viewModel.hasPurchased.asLiveData().observe(viewLifecycleOwner) {
            handlePurchaseState(it)
        }

        // Re-renders the text whenever either the setup or the purchase state changes, pairing the
        // latest value of each; nothing is rendered until both have emitted at least once.
        viewModel.setupState.asFlow()
            .combine(viewModel.hasPurchased) { setup, purchased ->
                setup to purchased
            }
            .asLiveData()
            .observe(viewLifecycleOwner) { (setup, purchased) ->
                handleItemSetupWithPurchase(setup, purchased)
            }

    }

    private fun handleCommand(command: Command?){
        // Navigation or the toast runs only inside the callback, after the interstitial step; a
        // null command means no command was found for this setup.
        showInterstitialThen {
            command?.let {
                navigateTo(CommandRoute(it))
            } ?: run{
                Toast.makeText(requireAttachedContext(), getString(R.string.not_found_command), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun handleItemSetup(setup: Setup){
        // title
        binding.tvTitle.text = setup.title

        // thumb
        if(setup.setupType == SetupType.ECHO_SHOW){
            // getIdentifier returns 0 when no drawable has the name held in setup.icon.
            val imageId = requireAttachedContext().resources.getIdentifier(setup.icon, "drawable", requireAttachedContext().packageName)
            binding.ivThumb.setImageResource(imageId)
            binding.ivThumb.show()
        }else{
            binding.ivThumb.hide()
        }
    }

    private fun handlePurchaseState(purchased: Boolean){
        isPurchased = purchased

        // ad
        if(purchased) {
            binding.adViewContainer.visibility = View.GONE
        }else{
            binding.adViewContainer.visibility = View.VISIBLE
            loadRectangleAd(binding.adViewContainer)
        }
    }

    private fun handleItemSetupWithPurchase(setup: Setup, purchased: Boolean){
        // Backslashes are stripped before the text is stored as the original and shown.
        val text = setup.steps.replace("\\", "")
        val mode = if (purchased) Mode.EXPAND else Mode.COLLAPSE
        binding.tvText.setOriginalText(text)

        if (mode == Mode.EXPAND) {
            binding.tvText.text = text
            return
        }
        val longText = text

        // Extract substring for collapsed state
        val shortText = StringBuilder()
        // Keeps the first showingWords space-separated words, each followed by a space. With 20
        // words allowed and a 7-word text, all 7 are kept and the ellipsis and label are still
        // appended.
        longText.split(" ").let {
            (0 until binding.tvText.showingWords).forEach { i ->
                it.getOrNull(i)?.let { s -> shortText.append("$s ") }
            }
        }
        shortText.apply {
            append("… ")
            append(binding.tvText.showMoreText)
        }
        binding.tvText.text = shortText
        val fullTextWithSpan = SpannableString(binding.tvText.text)
        // Both spans cover only the trailing show-more label. For a 120-character string with a
        // 9-character label, the range runs from 111 to 120.
        fullTextWithSpan.setSpan(
            ReadMoreSpan(binding.tvText),
            binding.tvText.text.length - binding.tvText.showMoreText.length,
            binding.tvText.text.length,
            0
        )
        fullTextWithSpan.setSpan(
            ForegroundColorSpan(binding.tvText.showMoreTextColor),
            binding.tvText.text.length - binding.tvText.showMoreText.length,
            binding.tvText.text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Replaces the ScrollingMovementMethod set in initViews so that the clickable span
        // receives taps.
        binding.tvText.movementMethod = LinkMovementMethod.getInstance()
        binding.tvText.setText(fullTextWithSpan, TextView.BufferType.SPANNABLE)
    }

    override fun inflateBinding(inflater: LayoutInflater) = SetupDetailBinding.inflate(inflater)

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first.
        addBackCallbackOnce(
            FragmentBackCallback(this, 5)
        );
    }
}
