/*
 * Shows a scrollable picker of four device names. Next opens SubscriptionActivity and then
 * dismisses this fragment, while Back only dismisses it.
 */
package com.base.a239_alexanew.presentation.connectDevice

import alexapp.echodot.echoplus.tap.com.databinding.FragmentConnectDeviceBinding
import android.content.Intent
import android.view.LayoutInflater
import android.widget.NumberPicker
import com.base.a239_alexanew.presentation.subscription.SubscriptionActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.ConnectDeviceViewModel
import unnamed.click

class ConnectDeviceFragment : BaseFragment<FragmentConnectDeviceBinding>() {

    private val viewModel by viewModel<ConnectDeviceViewModel>()
    private val devices = listOf("Echo", "Echo Dot", "Echo Plus", "Tap")

    override fun inflateBinding(inflater: LayoutInflater): FragmentConnectDeviceBinding =
        FragmentConnectDeviceBinding.inflate(inflater)

    override fun initView() {
        binding().btnBack click { dismiss() }
        binding().btnNext click {
            // requireNotNull throws if hostContext is null, so the activity is launched only with
            // a non-null host context.
            startActivity(Intent(requireNotNull(hostContext), SubscriptionActivity::class.java))
            dismiss()
        }
        binding().pickerView.setupPickerView(devices.toTypedArray())
    }

    private fun NumberPicker.setupPickerView(dis: Array<String>) = run {
        displayedValues = dis
        minValue = 0
        // The range comes from devices, not dis, so both must have equal length; four names give
        // indexes 0 to 3.
        maxValue = devices.size - 1
        descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        // Scrolling stops at the ends instead of cycling from Tap back to Echo.
        wrapSelectorWheel = false
    }
}
