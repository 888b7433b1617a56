/*
 * Counts ticks itself, since onTick gives only the remaining time.
 */
package unnamed

import android.os.CountDownTimer
import com.base.a239_alexanew.presentation.splash.SplashActivity

/**
 * The splash countdown started after the consent form (CallbackAdapter.onConsentFormResult):
 * one tick a second; the main screen is tried on the fourth to sixth tick, and at the end.
 */
class SplashCountDownTimer(private val activity: SplashActivity, millis: Long) : CountDownTimer(millis, 1000) {
    private var ticks = 0

    override fun onTick(millisUntilFinished: Long) {
        // ticks starts at 0, so the values 3, 4 and 5 are the fourth, fifth and sixth ticks, about
        // three to five seconds after the timer starts.
        if (ticks in 3..5) {
            SplashActivity.checkGoMain(activity)
        }
        ticks++
    }

    override fun onFinish() {
        SplashActivity.checkGoMain(activity)
    }
}
