package com.base.a239_alexanew.presentation.translate.voicealexa

import kotlinx.coroutines.delay

suspend fun TranslateRecordVoiceFragment.hideLoadingAfterDelay() {
    // Waits 500 ms first; cancelling the calling coroutine skips the hide.
    delay(500)
    hideLoading()
}
