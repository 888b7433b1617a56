/*
 * Shows one translation result passed in through navigation arguments. It is either a title, an
 * image and some text, or, when weather data is present, a weather card with up to seven daily
 * forecasts. Its buttons control RecordVoiceService by sending it intents that each carry a
 * record, play or stop action. A local broadcast receiver, registered in initViews and
 * unregistered in onDestroyView, carries updates back to the screen. The receiver and the
 * lifecycle callbacks share the isFirst flag, which onStop clears and onResume sets again, and it
 * decides whether those updates may hide the loading indicator.
 */
package com.base.a239_alexanew.presentation.translate.voicealexa.result

import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.base.a239_alexanew.presentation.base.BaseFragment
import com.base.a239_alexanew.presentation.translate.voicealexa.model.TransferWeather
import com.base.a239_alexanew.presentation.translate.voicealexa.service.RecordVoiceService
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel
import alexapp.echodot.echoplus.tap.com.R
import alexapp.echodot.echoplus.tap.com.databinding.FragmentResultVoiceBinding
import unnamed.gone
import unnamed.setOnSafeClick
import unnamed.visible

/**
 * The views are reached through binding, which inflateBinding builds. initViews wires them up, and
 * the receiver field holds a reference back to this fragment.
 */
class TranslateResultVoiceFragment :
    BaseFragment<FragmentResultVoiceBinding>() {
    private val viewModel by viewModel<TranslateResultVoiceViewModel>()
    /**
     * Holds the title, image, content and an optional weather object. This class reads them only
     * in initViews.
     */
    private val navArgs by navArgs<TranslateResultArgs>()
    /** True until onStop; the receiver hides loading only while it is set. */
    @JvmField
    var isFirst = true

    override fun inflateBinding(inflater: LayoutInflater): FragmentResultVoiceBinding {
        return FragmentResultVoiceBinding.inflate(inflater)
    }

    override fun initViews() {

        // Registered before any button can start the service, so updates sent after a record or
        // play request reach this fragment. The matching unregister call is in onDestroyView, and
        // each broadcast is matched against the action string given here.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(broadCastReceiver, IntentFilter("ACTION_SEND_DATA_TO_UI_TRANSLATE_RESULT "))
        binding.apply {

            // Resets the screen to the plain voice layout and fills it from the arguments first.
            lnResultVoice.visible()
            lnResultWeather.gone()
            tvDate.gone()
            tvTitleResult.text = navArgs.title
            Glide.with(requireContext()).load(navArgs.image).into(imgResultAlexaVoice)
            tvContent.text = navArgs.content

            // Runs last so that, for weather results, its layout choice and title replace the ones
            // set above. A null weather argument leaves the voice layout as set.
            showWeather(navArgs.weather)

        }
        binding.apply {

            // Each service button plays the click animation, then starts RecordVoiceService with
            // an action string. The service decides what the action means, and startService hands
            // the intent to the running instance if one already exists.
            imgRecord.setOnSafeClick {
                it.startAnimation(
                    AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.animate_click_button
                    )
                )
                val intent = Intent(requireContext(), RecordVoiceService::class.java)
                intent.action = "ACTION_START_RECORD"
                requireActivity().startService(intent)
            }

            imgPlay.setOnSafeClick {
                it.startAnimation(
                    AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.animate_click_button
                    )
                )
                val intent = Intent(requireContext(), RecordVoiceService::class.java)
                intent.action = "ACTION_PLAY_AUDIO"
                requireActivity().startService(intent)
            }

            // Close sends the stop action to the service rather than leaving the screen.
            imgClose.setOnSafeClick {
                it.startAnimation(
                    AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.animate_click_button
                    )
                )

                val intent = Intent(requireContext(), RecordVoiceService::class.java)
                intent.action = "ACTION_STOP_AUDIO"
                requireActivity().startService(intent)
            }

            // The on-screen back arrow and the system back press, set up in onResume, both
            // navigate up.
            imgDefault.setOnSafeClick {
                findNavController().navigateUp()
            }


            imageAlexa.setOnSafeClick {
                Toast.makeText(requireActivity(), "Feature doing update", Toast.LENGTH_LONG).show()
            }

        }
    }

    /**
     * Created when the fragment is constructed, before initViews runs. This makes the instance
     * passed to registerReceiver the same one that onDestroyView unregisters.
     */
    private val broadCastReceiver = TranslateResultVoiceReceiver(this)

    /** The listening state: loading shows until the next update from the service hides it. */
    fun showListening() {
        showLoading()
    }

    /**
     * Leaving the screen stops any playback and detaches the receiver, so no updates arrive once
     * the views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val intent = Intent(requireContext(), RecordVoiceService::class.java)
        intent.action = "ACTION_STOP_AUDIO"
        requireActivity().startService(intent)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadCastReceiver)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume and makes a system back press navigate up, just like imgDefault.
        addBackCallbackOnce(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })
        // Coming back after the fragment was stopped: drop any loading shown meanwhile
        if (isFirst.not()) {
            hideLoading()
        }
        isFirst = true
    }

    override fun onStop() {
        super.onStop()
        isFirst = false
    }

    /**
     * Does nothing when weatherResult is null, so whichever layout is showing stays. Otherwise it
     * switches to the weather card and fills it, then fills the day slots by list index: index 0
     * goes to Monday and index 6 to Sunday, each only if the list is long enough. With a
     * three-entry list, Monday to Wednesday are filled and Thursday to Sunday keep their previous
     * contents; entries past the seventh are ignored.
     */
    fun showWeather(weatherResult: TransferWeather?)= binding.apply  {
        weatherResult?.let {
            lnResultVoice.gone()
            lnResultWeather.visible()
            tvDate.visible()

            Glide.with(requireContext()).load(it.image).into(imgResultCurrent)
            tvTitleResult.text = it.title
            tvDate.text = it.date
            tvTemparatureCurrent.text = it.temparature
            tvTitleContentWeather.text = it.description

            tvTitleTemparatureHight.text = it.hightTemparature
            tvTitleTemparatureLow.text = it.lowTemparature

            if (it.listTemparature.size > 0) {
                Glide.with(requireContext()).load(it.listTemparature.get(0).image)
                    .into(imgTemparatureMon)
                // A null high or low reading is shown as an empty string.
                tvTemparatureMonHight.text = it.listTemparature.get(0).temparatureHight ?: ""
                tvTemparatureMonLow.text = it.listTemparature.get(0).temparatureLow ?: ""
            }

            if (it.listTemparature.size > 1) {
                Glide.with(requireContext()).load(it.listTemparature.get(1).image)
                    .into(imgTemparatureTue)
                tvTemparatureTueHight.text = it.listTemparature.get(1).temparatureHight ?: ""
                tvTemparatureTueLow.text = it.listTemparature.get(1).temparatureLow ?: ""
            }

            if (it.listTemparature.size > 2) {
                Glide.with(requireContext()).load(it.listTemparature.get(2).image)
                    .into(imgTemparatureWed)
                tvTemparatureWedHight.text = it.listTemparature.get(2).temparatureHight ?: ""
                tvTemparatureWedLow.text = it.listTemparature.get(2).temparatureLow ?: ""
            }

            if (it.listTemparature.size > 3) {
                Glide.with(requireContext()).load(it.listTemparature.get(3).image)
                    .into(imgTemparatureThu)
                tvTemparatureThuHight.text = it.listTemparature.get(3).temparatureHight ?: ""
                tvTemparatureThuLow.text = it.listTemparature.get(3).temparatureLow ?: ""
            }

            if (it.listTemparature.size > 4) {
                Glide.with(requireContext()).load(it.listTemparature.get(4).image)
                    .into(imgTemparatureFri)
                tvTemparatureFriHight.text = it.listTemparature.get(4).temparatureHight ?: ""
                tvTemparatureFriLow.text = it.listTemparature.get(4).temparatureLow ?: ""
            }

            if (it.listTemparature.size > 5) {
                Glide.with(requireContext()).load(it.listTemparature.get(5).image)
                    .into(imgTemparatureSat)
                tvTemparatureSatHight.text = it.listTemparature.get(5).temparatureHight ?: ""
                tvTemparatureSatLow.text = it.listTemparature.get(5).temparatureLow ?: ""
            }

            if (it.listTemparature.size > 6) {
                Glide.with(requireContext()).load(it.listTemparature.get(6).image)
                    .into(imgTemparatureSun)
                tvTemparatureSunHight.text = it.listTemparature.get(6).temparatureHight ?: ""
                tvTemparatureSunLow.text = it.listTemparature.get(6).temparatureLow ?: ""
            }
        }

    }


}
