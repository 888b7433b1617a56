package com.data.repository

import kotlinx.coroutines.flow.FlowCollector

/** Error handler of the `launchTranslate` flow: emits `null` instead of failing. */
internal suspend fun FlowCollector<Any?>.launchTranslateCatch(cause: Throwable) {
    // Every cause is handled alike: collectors receive null instead of an exception and must
    // handle it.
    emit(null)
}
