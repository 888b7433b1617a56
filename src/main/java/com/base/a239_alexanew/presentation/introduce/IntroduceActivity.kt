/*
 * Runs the onboarding screen: a paged introduction with a dot indicator, a continue button that
 * appears after a three-second loading spinner, and a banner ad for non-premium users. Each
 * continue tap moves the pager forward one page until index 2. The next tap records that the
 * introduction was shown, opens MainActivity and closes this screen. Back presses open an exit
 * dialog instead of leaving. While the activity is started, the view model's ad state is passed to
 * LoadAdCollector.
 */
package com.base.a239_alexanew.presentation.introduce

import alexapp.echodot.echoplus.tap.com.R
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.a239_alexanew.presentation.base.BaseActivity
import com.base.a239_alexanew.presentation.main.MainActivity
import com.base.a239_alexanew.util.PrefManager
import com.google.android.gms.ads.AdSize
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityIntroduceBinding
import unnamed.AdConfig
import unnamed.AdManager
import unnamed.ExitAppDialog
import unnamed.IntroduceAdapter
import unnamed.IntroduceViewModel
import unnamed.LoadAdCollector
import unnamed.gone
import unnamed.navigationBarHeight
import unnamed.premiumChecker
import unnamed.setSafeClick
import unnamed.visible

class IntroduceActivity : BaseActivity<ActivityIntroduceBinding>() {
    companion object

    private val viewModel: IntroduceViewModel by viewModel()
    private var exitDialog: ExitAppDialog? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityIntroduceBinding {
        return ActivityIntroduceBinding.inflate(inflater)
    }

    override fun initViews() {
        // Drawing without layout limits lets content extend under the system bars, which is why
        // the bottom spacer below gets a margin equal to the navigation bar height.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        binding.viewPager.adapter = IntroduceAdapter(this)
        binding.dotIndicator.setViewPager2(binding.viewPager)

        // Show the continue button only after a short loading delay
        lifecycleScope.launch {
            // This runs in lifecycleScope, so the delay is cancelled if the activity is destroyed
            // before the three seconds pass. Until then the spinner stays and the button stays
            // hidden.
            delay(3000L)
            binding.btnContinue.visible()
            binding.pbLoadingIntro.gone()
        }

        binding.btnContinue.setSafeClick {
            // At index 0 a tap goes to 1, and at 1 it goes to 2. At index 2 the else branch ends
            // onboarding.
            if (binding.viewPager.currentItem < (2)) {
                binding.viewPager.currentItem += 1
            } else {
                PrefManager.hadShowIntroduction2 = true
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing removes this screen from the back stack, so pressing back in
                // MainActivity does not return to the introduction.
                finish()
            }
        }

        // The cast throws if the spacer's parent does not give it margin layout params.
        val params = binding.bottomDummyView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            navigationBarHeight()
        )
        binding.bottomDummyView.layoutParams = params

        onBackPressedDispatcher.addCallback(this) {
            // The dialog is created on the first back press and the same instance is reused after
            // that. This callback replaces the default back action, so back alone never closes
            // this screen.
            if (exitDialog == null) {
                exitDialog = ExitAppDialog(this@IntroduceActivity)
            }
            exitDialog?.show()
        }

        lifecycleScope.launch {
            // Collection starts each time the activity reaches STARTED and is cancelled when it
            // drops below STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.adState.collect(
                    LoadAdCollector(
                        this@IntroduceActivity, 1
                    )
                )
            }
        }

        val adConfig = AdConfig.instance
        if (adConfig.premiumChecker.isPremium()) {
            // INVISIBLE still keeps the holder's space in the layout, so premium users see the
            // same layout with a blank area where the ad would be.
            binding.clsAdHolder.visibility = View.INVISIBLE
        } else {
            binding.clsAdHolder.visibility = View.VISIBLE
            AdManager.from(adConfig).bannerLoader.load(
                binding.flAdView,
                AdSize.MEDIUM_RECTANGLE,
                this,
                getString(R.string.ads_banner_intro_id)
            )
        }

    }
}
