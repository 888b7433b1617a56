package com.base.a239_alexanew.presentation.translate.voicealexa

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun TranslateRecordVoiceFragment.hideLoadingAfterDelay() {
    // Waits 500 ms first; cancelling the calling coroutine skips the hide.
    delay(500)
    hideLoading()
}

/** Runs [hideLoadingAfterDelay] in the fragment's lifecycle scope (called from the Java receiver). */
fun TranslateRecordVoiceFragment.launchHideLoadingAfterDelay() {
    lifecycleScope.launch { hideLoadingAfterDelay() }
}
