/*
 * Shows a get-started screen: its next button shows an interstitial ad and then opens the login
 * screen, and its back button navigates back. initViews wires both clicks and collects the view
 * model's state flow into UiStateCollector, passing it this fragment and the binding.
 * inflateBinding inflates the layout and checks for its required children one by one, failing if
 * any is missing. onResume registers a back-press handler through addBackCallbackOnce.
 */
package com.base.a239_alexanew.presentation.translate.voicealexa

import alexapp.echodot.echoplus.tap.com.R
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.a239_alexanew.presentation.base.BaseFragment
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BackPressedHandler
import unnamed.FragmentGetStartedBinding
import androidx.navigation.ActionOnlyNavDirections
import unnamed.FragmentGetStartedBinding as RootBinding
import unnamed.UiStateCollector
import unnamed.TranslateGetStartedViewModel
import unnamed.ViewLookup
import unnamed.navigateBack
import unnamed.navigateTo
import unnamed.setSafeClick

class TranslateGetStartedFragment:BaseFragment<FragmentGetStartedBinding>() {

    val viewModel by viewModel<TranslateGetStartedViewModel>()
    override fun initViews() {
        binding.run {
            tvNext.setSafeClick {
                // Navigation sits inside the lambda, so it runs only when showInterstitialThen
                // invokes its callback.
                showInterstitialThen {
                    navigateTo(ActionOnlyNavDirections(R.id.action_translateGetStartedFragment_to_translateLoginFragment))
                }
            }
            btnBack.setSafeClick {
                navigateBack()
            }
        }
        binding.run {
            val stateFlow = viewModel.stateFlow()
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch {
                // Collection starts each time the view reaches STARTED and is cancelled when it
                // drops below, so state is not pushed into a stopped view; using
                // viewLifecycleOwner ends it when the view is destroyed.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    stateFlow.collect(UiStateCollector(0, this@TranslateGetStartedFragment, this@run))
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): RootBinding {
        // Inflated with no parent and not attached; the fragment framework attaches the returned
        // root later.
        val view = inflater.inflate(R.layout.fragment_get_started, null, false)
        // id tracks the required view being looked up, for the error message
        var id = R.id.btn_back
        val btnBack = ViewLookup.findChild(R.id.btn_back, view) as MaterialButton?
        if (btnBack != null) {
            id = R.id.frameAds
            val frameAds = ViewLookup.findChild(R.id.frameAds, view) as FrameLayout?
            if (frameAds != null) {
                id = R.id.scrollView2
                // scrollView2 and textView through textView4 are only checked for presence and are
                // not stored in the binding.
                if ((ViewLookup.findChild(R.id.scrollView2, view) as ScrollView?) != null) {
                    id = R.id.textView
                    if ((ViewLookup.findChild(R.id.textView, view) as TextView?) != null) {
                        id = R.id.textView2
                        if ((ViewLookup.findChild(R.id.textView2, view) as TextView?) != null) {
                            id = R.id.textView3
                            if ((ViewLookup.findChild(R.id.textView3, view) as TextView?) != null) {
                                id = R.id.textView4
                                if ((ViewLookup.findChild(R.id.textView4, view) as TextView?) != null) {
                                    id = R.id.tvNext
                                    val tvNext = ViewLookup.findChild(R.id.tvNext, view) as TextView?
                                    if (tvNext != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // top-level element must be one.
                                        return FragmentGetStartedBinding(view as ConstraintLayout, btnBack, frameAds, tvNext)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still names the lookup that failed; for example, a missing frameAds reports frameAds'
        // resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        val handleCallBack = BackPressedHandler(this, 7)

        addBackCallbackOnce(handleCallBack)
    }

}
