package com.base.a239_alexanew.presentation.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.base.a239_alexanew.presentation.base.BaseActivity
import com.base.a239_alexanew.presentation.language.LanguageActivity
import com.base.a239_alexanew.presentation.main.MainActivity
import com.base.a239_alexanew.util.PrefManager
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AdConfig
import unnamed.AdManager
import unnamed.ActivitySplashBinding
import unnamed.SplashViewModel
import unnamed.getNavigationBarHeight
import kotlinx.coroutines.launch
import kotlin.system.exitProcess
import kotlin.time.Duration.Companion.seconds

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    private val viewModel by viewModel<SplashViewModel>()
    private var timer: CountDownTimer? = null

    companion object {
        const val INITIAL_STATE = 0
        val SPLASH_DELAY = 10.seconds

        @JvmStatic
        fun checkGoMain(activity: SplashActivity) {
            // The splash leaves once: later ticks and the fallback must not open the next screen again.
            activity.timer?.cancel()
            activity.lifecycleScope.launch {
                // Until the introduction has been shown, the language screen opens instead of
                // main.
                if (!PrefManager.hadShowIntroduction2) {
                    activity.startActivity(Intent(activity, LanguageActivity::class.java))
                    activity.finish()
                } else {
                    activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    })
                    activity.finish()
                }
            }
        }
    }



    override fun onDestroy() {
        // Cancelled before destruction so no pending tick or finish calls checkGoMain on a
        // destroyed activity.
        timer?.cancel()
        timer = null
        super.onDestroy()
        AdManager.adSession(AdConfig).appState().isSplashShowing = false
    }

    override fun onStart() {
        super.onStart()
        // Set on every start but cleared only in onDestroy, so it stays true while the splash is
        // stopped in the background.
        AdManager.adSession(AdConfig).appState().isSplashShowing = true
    }

    override fun initViews() {
        // Content may draw under the system bars, so the bottom view gets a margin equal to the
        // navigation bar height.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        )
        // Back ends every activity in the task and the process instead of returning anywhere.
        onBackPressedDispatcher.addCallback(this) {
            finishAffinity()
            exitProcess(0)
        }
        // Adjust layout to avoid overlap with navigation bar
        val bottomDummyView = withBinding(null).bottomDummyView
        val bottomDummyViewParams = bottomDummyView.layoutParams as ViewGroup.MarginLayoutParams
        bottomDummyViewParams.setMargins(
            bottomDummyViewParams.leftMargin,
            bottomDummyViewParams.topMargin,
            bottomDummyViewParams.rightMargin,
            getNavigationBarHeight() // Use getNavigationBarHeight to get the height of the navigation bar
        )
        bottomDummyView.layoutParams = bottomDummyViewParams
        var time = 0
        val consentSession = AdManager.adSession(AdConfig)
        // Starts the splash countdown only once consent gathering ends, whether it succeeded or
        // failed, and only while the splash still exists.
        val consentFormHandler = handler@{
            if (isDestroyed) return@handler
            timer =
                object : CountDownTimer(SPLASH_DELAY.inWholeMilliseconds, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // time counts ticks from 0, so navigation happens on the fourth tick and
                        // cancels the countdown; onFinish at SPLASH_DELAY (10 s) is the fallback.
                        if (time in 3..5) {
                            checkGoMain(this@SplashActivity)
                        }
                        time++
                    }

                    override fun onFinish() {
                        checkGoMain(this@SplashActivity)
                    }
                }.start()
        }
        // Gets null on success or the error on failure; either way the countdown starts, so a
        // failed consent request still leaves the splash. Ads are initialized only if consent
        // allows requests.
        val onConsentGatheringCompleteListener = { _: FormError? ->
            if (consentSession.consentManager.canRequestAds()) {
                consentSession.initializeAds()
            }
            consentFormHandler()
        }

        val consentDebugSettings = ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID")
            .build()

        val consentRequestParameters = ConsentRequestParameters.Builder().build()

        consentSession.consentManager.consentInformation.requestConsentInfoUpdate(
            this,
            consentRequestParameters,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this@SplashActivity) { formError ->
                    onConsentGatheringCompleteListener(formError)
                }
            },
            { requestConsentError -> onConsentGatheringCompleteListener(requestConsentError) }
        )

        // Check if you can initialize the Google Mobile Ads SDK in parallel while checking for new consent information.
        // Consent obtained in the previous session can be used to request ads.
        if (consentSession.consentManager.canRequestAds()) {
            consentSession.initializeAds()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(inflater)
    }

}
