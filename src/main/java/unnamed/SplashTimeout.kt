@file:JvmName("SplashTimeout")

package unnamed

import com.base.a239_alexanew.presentation.splash.SplashActivity

/** The splash countdown's length in whole milliseconds, for Java callers. */
fun splashTimeoutMillis(): Long = SplashActivity.SPLASH_DELAY.inWholeMilliseconds
