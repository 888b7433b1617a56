/*
 * A voice-recording screen whose buttons send action intents to RecordVoiceService. A purchase
 * flow decides whether a tap records or opens the subscription screen, and whether the ad
 * container is shown. A TranslateRecordVoiceReceiver built with this fragment is registered for
 * the "ACTION_SEND_DATA_TO_UI_TRANSLATE_RECORD" local broadcast while the view exists. onDetach
 * stops the service. The active flag is cleared in onStop and checked in onResume to decide
 * whether to hide loading.
 */
package com.base.a239_alexanew.presentation.translate.voicealexa

import alexapp.echodot.echoplus.tap.com.R
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.asLiveData
import com.base.a239_alexanew.presentation.base.BaseFragment
import com.base.a239_alexanew.presentation.translate.voicealexa.service.RecordVoiceService
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AppPreferences
import unnamed.RecordVoiceViewModel
import unnamed.TranslateRecordVoiceBinding
import unnamed.navigateToBackScreen
import unnamed.setOnSafeClickListener
import java.text.SimpleDateFormat
import java.util.Date

class TranslateRecordVoiceFragment : BaseFragment<TranslateRecordVoiceBinding>() {
    private val viewModel: RecordVoiceViewModel by viewModel()
    /**
     * Stays false until the purchase flow first emits, so a tap before then opens the subscription
     * screen.
     */
    private var purchased = false
    /**
     * Exposed as a plain field for Java callers. It is false only between onStop and the next
     * onResume.
     */
    @JvmField
    var active = true

    /** The screen's binding, as its views are read below. */
    private val bindingView: TranslateRecordVoiceBinding get() = binding

    override fun initViews() {
        // Logs the stored expiry time
        AppPreferences.preferences?.getLong("expire_time", 0L)
        // Falls back to 0 when the preferences object is null or the key is absent.
        val expireTime = AppPreferences.preferences?.getLong("expire_time", 0L) ?: 0L
        Log.i("qqqqqq", SimpleDateFormat("yyyy/MM/dd hh:mm:ss").format(Date(expireTime)))
        bindingView.apply {
            // Bound to viewLifecycleOwner, so observation ends with each view and starts again
            // when initViews runs for a new one.
            viewModel.purchasedFlow().asLiveData().observe(viewLifecycleOwner) { purchase_status ->
                handlePurchaseState(purchase_status)
            }
            lottieVoice.setOnSafeClickListener {
                // Reads the latest purchase state at tap time rather than the state at setup.
                if (purchased) {
                    lottieVoice.playAnimation()
                    tvTitleListening.visibility = View.VISIBLE
                    bindingView.tvTitleListening.text = ContextCompat.getString(requireContext(), R.string.listening)
                    // All three buttons send intents to the same service, differing only in their
                    // action string.
                    val intent = Intent(requireContext(), RecordVoiceService::class.java)
                    intent.action = "ACTION_START_RECORD"
                    requireActivity().startService(intent)
                } else {
                    openSubscription()
                }
            }

            imgResetAudio.setOnSafeClickListener {
                it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.animate_click_button))
                val intent = Intent(requireContext(), RecordVoiceService::class.java)
                intent.action = "ACTION_PLAY_AUDIO"
                requireActivity().startService(intent)
            }

            imgCloseAudio.setOnSafeClickListener {
                it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.animate_click_button))
                val intent = Intent(requireContext(), RecordVoiceService::class.java)
                intent.action = "ACTION_STOP_AUDIO"
                requireActivity().startService(intent)
            }

            btnBack.setOnSafeClickListener {
                navigateToBackScreen()
            }
        }
    }

    private fun handlePurchaseState(purchase_status: Boolean) {
        // Stored so the voice button's listener sees the current state.
        purchased = purchase_status
        val bottomBannerAdContainer = bindingView.frameLayout
        if (purchased) {
            bottomBannerAdContainer.visibility = View.GONE
        } else {
            bottomBannerAdContainer.visibility = View.VISIBLE
            // Runs on every non-purchased emission, so a repeated false value loads the ad again.
            loadRectangleAd(bottomBannerAdContainer = bottomBannerAdContainer)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): TranslateRecordVoiceBinding {
        return TranslateRecordVoiceBinding.bind(
            inflater.inflate(
                R.layout.fragment_logo,
                null,
                false
            )
        )
    }

    /**
     * The listening state: the title (set by the caller) shows and the voice animation plays until
     * an answer stops it.
     */
    fun showListening() {
        bindingView.tvTitleListening.visibility = View.VISIBLE
        bindingView.lottieVoice.playAnimation()
    }

    /**
     * Created once per fragment instance, so the object registered in onCreateView is the same one
     * removed in onDestroyView.
     */
    private val broadCastReceiver = TranslateRecordVoiceReceiver(this)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each registration is paired with the unregister in onDestroyView, so rebuilding the view
        // does not stack duplicate receivers.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            broadCastReceiver, IntentFilter(
                "ACTION_SEND_DATA_TO_UI_TRANSLATE_RECORD"
            )
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(broadCastReceiver)
        super.onDestroyView()
    }

    override fun onDetach() {
        val intent = Intent(requireContext(), RecordVoiceService::class.java)
        // Stopping here rather than in onDestroyView leaves the service running while only the
        // view is rebuilt.
        requireActivity().stopService(intent)
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // The system back press does the same as btnBack.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateToBackScreen()
            }
        }
        addBackCallbackOnce(callback)

        // On the first resume, active is still true, so loading is not hidden. After onStop sets
        // it false, the next resume calls hideLoading.
        if (!active) {
            hideLoading()
        }
        active = true
    }

    override fun onStop() {
        active = false
        super.onStop()
    }
}
