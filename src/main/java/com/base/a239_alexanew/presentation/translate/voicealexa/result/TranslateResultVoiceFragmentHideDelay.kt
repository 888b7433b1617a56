/*
 * Delays hiding the result screen's loading indicator by half a second, and the coroutine is
 * cancelled if the fragment's lifecycle ends first.
 */
package com.base.a239_alexanew.presentation.translate.voicealexa.result

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** After a system error: waits 500 ms in the fragment's lifecycle scope, then hides loading. */
fun TranslateResultVoiceFragment.launchHideLoadingAfterDelay() {
    lifecycleScope.launch {
        delay(500)
        hideLoading()
    }
}
