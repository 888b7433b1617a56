/*
 * Runs a speech-translation screen: it records speech, shows live partial text and an amplitude
 * visualizer while listening, and lists recent translations that can be selected and deleted.
 * Clicks and adapter callbacks push events into the view model's channels with trySend or tryEmit,
 * and the observers set up in initViews drive the views from the view model's LiveData and flows.
 * Recording is gated first by the purchase flag that handlePurchaseState keeps, then by the
 * microphone permission, whose Granted result sends recordRequests. Selection mode lives in the
 * adapter's selectionMode and only changes through toggleSelection, which mirrors it into
 * isSelectionMode and tells the view model. When a translation arrives, an in-app review may be
 * requested first, and then the text is spoken.
 */
package com.base.a239_alexanew.presentation.translate

import alexapp.echodot.echoplus.tap.com.R
import alexapp.echodot.echoplus.tap.com.databinding.FragmentTranslateBinding
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import com.base.a239_alexanew.presentation.base.BaseFragment
import com.base.a239_alexanew.util.PrefManager
import com.base.a239_alexanew.util.permissions.PermissionState
import com.base.a239_alexanew.util.permissions.registerPermission
import com.base.a239_alexanew.util.recognizerManager.RecognizerError as SpeechError
import com.domain.models.Country
import com.domain.models.TranslateRecent
import com.domain.models.TranslateResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AmplitudeRunnable
import unnamed.slideIn
import unnamed.slideOut
import unnamed.click
import unnamed.gone
import unnamed.hide
import unnamed.lg
import unnamed.navigate
import unnamed.navigateUp
import unnamed.requestPermission
import unnamed.show

class TranslateFragment : BaseFragment<FragmentTranslateBinding>() {
    companion object {
        /**
         * Used as the adapter position to scroll back to, the top of the list, once listening
         * stops.
         */
        const val DEFAULT_VALUE = 0
    }

    private val viewModel: TranslateViewModel by viewModel()
    /**
     * Stays false until hasPurchased first emits, so until then the record button opens the
     * subscription screen instead of asking for the microphone.
     */
    private var isPurchased = false
    /**
     * Copy of the adapter's selectionMode, written only in toggleSelection right after the adapter
     * flag flips.
     */
    private var isSelectionMode = false

    /** While true, TranslateScrollListener leaves the record panel as it is. */
    var scrollLocked = false

    /**
     * Created as a property when the fragment is constructed; every permission result, including
     * those from the re-requests in the Denied dialog, comes back to
     * handleMicrophonePermissionResult.
     */
    private val permissionLauncher =
        registerPermission(::handleMicrophonePermissionResult)

    override fun inflateBinding(inflater: LayoutInflater): FragmentTranslateBinding {
        return FragmentTranslateBinding.inflate(inflater)
    }

    override fun initViews() = with(binding) {
        rvRecentTranslate.apply {
            setHasFixedSize(true)
            adapter = resultRecentAdapter
            // Local to this initViews call and captured by the scroll listener below; while true,
            // further scroll events are ignored so that slides never stack on each other.
            var animating = false
            // hides the record container while scrolling down, shows it again while scrolling up
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (animating) return
                    // A positive dy means the list moved towards later items, so the record panel
                    // slides out; a negative dy slides it back in, and dy of zero changes nothing.
                    if (dy > 0) {
                        animating = true
                        binding.voiceRecordContainer.slideOut {
                            binding.voiceRecordContainer.gone()
                            animating = false
                        }
                    } else if (dy < 0) {
                        animating = true
                        binding.voiceRecordContainer.slideIn {
                            binding.voiceRecordContainer.show()
                            animating = false
                        }
                    }
                }
            })
        }

        // view click listeners
        btnBack.click { navigateUp(this@TranslateFragment) }

        // Unpaid users go to the subscription screen; paid users go through the permission
        // request, and only a Granted result starts recording.
        btnRecordTranslate.click {
            if (!isPurchased) {
                openSubscription()
            } else {
                permissionLauncher.requestPermission(requireAttachedContext())
            }
        }

        // trySend does not suspend or throw; if the channel cannot take the event, the click is
        // dropped without any message.
        btnSelectAll.click { viewModel.selectAllRequests.trySend(Unit) }

        btnDelete.click { viewModel.deleteRequests.trySend(Unit) }

        btnLanguage.click {
            navigate(
                this@TranslateFragment,
                ActionOnlyNavDirections(R.id.action_translateFragment_to_languagePickerFragment)
            )
        }

        // Leaving selection mode with the Done button goes through the same toggle as entering it,
        // so the adapter and the buttons stay in step.
        btnDoneSelection.click { toggleSelection() }

        // viewModel data observers
        viewModel.countryLiveData.observe(viewLifecycleOwner, ::handleSelectedCountry)

        viewModel.speechLiveData.observe(viewLifecycleOwner, ::handleSpeechRecognizerState)

        viewModel.translateItemsLiveData.observe(
            viewLifecycleOwner,
            ::handleTranslateRecentItems,
        )

        viewModel.selectionLiveData.observe(
            viewLifecycleOwner,
            ::handleTranslateResult,
        )

        // Every emission flips selection mode, whatever its value, so the emission count decides
        // whether the screen ends up in or out of selection mode.
        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
        ) {
            toggleSelection()
        }

        // hasPurchased is a flow; asLiveData ties its collection to viewLifecycleOwner, like the
        // LiveData observers above.
        viewModel.hasPurchased
            .asLiveData()
            .observe(viewLifecycleOwner, ::handlePurchaseState)

        // distinctUntilChanged drops an RMS value equal to the one before it, so the visualizer is
        // posted to only when the level changes.
        viewModel.speechStateFlow
            .distinctUntilChanged()
            .asLiveData()
            .observe(viewLifecycleOwner, ::handleRmsdBChanged)
    }

    /**
     * Lazy on the fragment instance, so the adapter is built on first use in initViews and then
     * kept across view recreations; its delete callback leaves selection mode and then emits the
     * item to clearChannel.
     */
    private val resultRecentAdapter by lazy {
        TranslateRecentAdapter(
            context = requireAttachedContext(),
            onItemClick = ::handleTranslateItemClick,
            onItemSelect = ::handleTranslateItemSelection,
            onDeleteClick = {
                toggleSelection()
                viewModel.clearChannel.tryEmit(it)
            }
        )
    }

    /**
     * Stops any text-to-speech playback; the recognizer is stopped, cancelled and destroyed only
     * while it is listening, but its flag and listener are always reset so that nothing holds this
     * screen afterwards.
     */
    override fun onDestroy() = with(viewModel) {
        translateRepository.textToSpeech?.stop()

        with(speechRecognizer) {
            if (isListening) {
                recognizer.stopListening()
                recognizer.cancel()
                recognizer.destroy()
            }

            isListening = false
            listener = null
        }

        super.onDestroy()
    }

    /**
     * A new back callback that only navigates up is built on every resume and handed to
     * addBackCallbackOnce.
     */
    override fun onResume() {
        super.onResume()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateUp(this@TranslateFragment)
            }
        }

        addBackCallbackOnce(callback)
    }

    private fun toggleSelection() {
        // Every row's look depends on the mode, so the whole list is redrawn rather than single
        // items.
        resultRecentAdapter.selectionMode = !resultRecentAdapter.selectionMode
        resultRecentAdapter.notifyDataSetChanged()
        isSelectionMode = resultRecentAdapter.selectionMode

        with(binding) {
            if (isSelectionMode) {
                selectionView.visibility = View.VISIBLE
                // Starts the panel its own height below its place and moves it up to rest; with a
                // height of 120 px it begins 120 px lower and travels for 300 ms, and fillAfter
                // keeps the final position.
                val slideUpToSelectionView: Animation = TranslateAnimation(
                    0f,
                    0f,
                    selectionView.height.toFloat(),
                    0f
                ).apply {
                    duration = 300
                    fillAfter = true
                }
                selectionView.startAnimation(slideUpToSelectionView)
            } else {
                // The reverse move, from rest down by the panel's height, for the same 300 ms.
                val slideDownToBottomView: Animation = TranslateAnimation(
                    0f,
                    0f,
                    0f,
                    selectionView.height.toFloat()
                ).apply {
                    duration = 300
                    fillAfter = true
                }
                selectionView.startAnimation(slideDownToBottomView)
                selectionView.visibility = View.GONE
            }

            if (isSelectionMode) {
                btnLanguage.visibility = View.GONE
            } else {
                btnLanguage.visibility = View.VISIBLE
            }
            btnDoneSelection.isVisible = isSelectionMode

            // The record panel is hidden while rows are being selected and comes back when
            // selection ends.
            if (isSelectionMode) {
                voiceRecordContainer.slideOut {
                    voiceRecordContainer.gone()
                }
            } else {
                voiceRecordContainer.slideIn {
                    voiceRecordContainer.show()
                }
            }

            // Sent after the views are updated, on every toggle in either direction.
            viewModel.selectionToggled.trySend(Unit)
        }
    }

    private fun handleSelectedCountry(country: Country) {
        // The drawable is looked up by the country's name in lower case, with spaces replaced by
        // underscores, so "United Kingdom" becomes united_kingdom; getIdentifier returns 0 when no
        // such drawable exists.
        val uri = requireAttachedContext().resources.getIdentifier(
            country.countryName.lowercase().replace(" ", "_"),
            "drawable",
            requireAttachedContext().packageName
        )

        with(binding) {
            ivFlag.setImageResource(uri)
            tvLanguage.text = country.countryName
        }
    }

    private fun handleSpeechRecognizerState(speechRecognizerState: SpeechRecognizerState) =
        with(binding) {

            // Listening swaps the list for the live text and the visualizer, Stopped and Error
            // swap them back, and Partial only updates the text.
            when (speechRecognizerState) {
                is SpeechRecognizerState.Listening -> {
                    rvRecentTranslate.hide()
                    tvListeningResult.apply {
                        show()
                        text = requireAttachedContext().getString(R.string.listening)
                    }

                    layoutVisualizerView.show()
                }

                is SpeechRecognizerState.Stopped -> {
                    // The list, text and visualizer are restored only inside the block passed to
                    // showInterstitialThen.
                    showInterstitialThen {
                        rvRecentTranslate.apply {
                            show()
                            // The scroll is posted to the main looper, so it runs on a later turn,
                            // after the list has been shown.
                            Handler(Looper.getMainLooper()).post { smoothScrollToPosition(DEFAULT_VALUE) }
                        }
                        tvListeningResult.apply {
                            hide()
                            text = ""
                        }
                        layoutVisualizerView.gone()
                    }
                }
                is SpeechRecognizerState.Partial -> {
                    // The first hypothesis is shown; an empty result list falls back to the
                    // listening text.
                    val results = speechRecognizerState.results
                    tvListeningResult.text =
                        if (results.isNotEmpty()) results.first()
                        else requireAttachedContext().getString(R.string.listening)
                }
                is SpeechRecognizerState.Error -> {
                    // Each known error shows its own short toast; any other value shows no toast,
                    // but the views are still restored below.
                    when (speechRecognizerState.error) {
                        SpeechError.SERVICE_NOT_AVAILABLE -> {
                            Toast.makeText(
                                requireAttachedContext(),
                                getString(R.string.recognition_service_not_available),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        SpeechError.NO_MATCH -> {
                            Toast.makeText(
                                requireAttachedContext(),
                                getString(R.string.no_matches),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        SpeechError.TIME_OUT -> {
                            Toast.makeText(
                                requireAttachedContext(),
                                getString(R.string.time_out),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        SpeechError.LANGUAGE_ERROR -> {
                            Toast.makeText(
                                requireAttachedContext(),
                                getString(R.string.not_support_language),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        SpeechError.OTHERS -> {
                            Toast.makeText(
                                requireAttachedContext(),
                                getString(R.string.an_error_occurred),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        else -> {}
                    }

                    rvRecentTranslate.show()
                    tvListeningResult.apply {
                        hide()
                        text = ""
                    }

                    layoutVisualizerView.gone()
                }
            }
        }

    /**
     * With 3 items of which 2 are selected, the button reads "select all" and delete is enabled.
     * An empty list gives 0 == 0, so it reads "deselect all" and delete is disabled.
     */
    private fun handleTranslateRecentItems(items: List<TranslateRecent>) = with(binding) {
        resultRecentAdapter.submitList(items)
        val selectedCount = items.count { it.isSelected }
        val isAllSelected = selectedCount == items.size

        btnSelectAll.text = requireAttachedContext().getString(
            if (isAllSelected) R.string.deselect_all
            else R.string.select_all
        )

        btnDelete.isEnabled = items.any { it.isSelected }
    }

    /**
     * A null result shows an error toast. Otherwise speech waits for a review request until
     * hadReviewed is set: if the request fails, the text is spoken at once; if it succeeds, the
     * flag is set and the text is spoken once the review flow completes. If there is no activity,
     * neither happens.
     */
    private fun handleTranslateResult(result: TranslateResult?) {
        if (result != null) {
            val action = { result.speak() }
            if (PrefManager.hadReviewed) {
                action()
            } else {
                val activity = activity
                if (activity != null) {
                    val manager = ReviewManagerFactory.create(activity)
                    manager.requestReviewFlow().addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            manager.launchReviewFlow(activity, task.result)
                                .addOnCompleteListener { PrefManager.hadReviewed = true; action() }
                        } else {
                            action()
                        }
                    }
                }
            }
        } else {
            Toast.makeText(
                requireAttachedContext(),
                requireAttachedContext().resources.getString(R.string.an_error_occurred), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Speaks the translated text through the view model's repository; a failure shows the
     * not_support toast.
     */
    private fun TranslateResult.speak() {
        viewModel
            .translateRepository
            .speak(
                text = this.text,
                onFailure = {
                    Toast.makeText(
                        requireAttachedContext(),
                        resources.getString(R.string.not_support),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
    }

    /**
     * Subscribers get no ad container. Everyone else gets it shown, and a banner load starts on
     * every false emission.
     */
    private fun handlePurchaseState(isSubscribed: Boolean) {
        isPurchased = isSubscribed
        binding.adViewContainer.apply {
            if (isSubscribed) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                loadBannerAd(this)
            }

        }
    }

    fun handleRmsdBChanged(rmsdB: Float) {
        lg(rmsdB.toString())
        // The value is scaled by 50, so an rmsdB of 2.0 becomes 100 and a negative rmsdB gives a
        // negative amplitude.
        val amplitude = (rmsdB * 50) // Adjust the multiplier to customize sensitivity
        val visualizerView = binding.visualizerView
        // The update runs on the visualizer's own handler as an AmplitudeRunnable, not directly in
        // this observer.
        visualizerView.amplitudeHandler.post(AmplitudeRunnable(amplitude, visualizerView))
    }


    private fun handleMicrophonePermissionResult(permissionResult: PermissionState) {
        // Granted starts recording. Denied offers another request, and Rationale offers the app
        // settings; cancelling either dialog only dismisses it.
        when (permissionResult) {
            PermissionState.Granted -> {
                // Permission is granted
                viewModel.recordRequests.trySend(Unit)
            }

            PermissionState.Denied -> {
                MaterialAlertDialogBuilder(requireAttachedContext())
                    .setTitle(resources.getString(R.string.record_permission_title))
                    .setMessage(resources.getString(R.string.record_permission_message))
                    .setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                        permissionLauncher.requestPermission(requireAttachedContext())
                    }

                    .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }

            PermissionState.Rationale -> {
                MaterialAlertDialogBuilder(requireAttachedContext())
                    .setTitle(resources.getString(R.string.rationale_permission_title))
                    .setMessage(resources.getString(R.string.rationale_permission_message))
                    .setPositiveButton(resources.getString(R.string.open_settings)) { _, _ ->
                        permissionLauncher.openSettings(requireAttachedContext())

                    }
                    .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * A row tap hands the item to selectionChannel; the view model's answer comes back through
     * selectionLiveData to handleTranslateResult.
     */
    private fun handleTranslateItemClick(item: TranslateRecent) {
        viewModel.selectionChannel.tryEmit(item)
    }

    /**
     * The adapter receives tryEmit's own Boolean, which is true when clearChannel accepted the
     * item.
     */
    private fun handleTranslateItemSelection(item: TranslateRecent): Boolean {
        return viewModel.clearChannel.tryEmit(item)
    }
}
