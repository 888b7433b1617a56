package com.base.a239_alexanew.presentation.translate

import kotlinx.coroutines.delay

private suspend fun pauseHalfSecond(unit: Unit) {
    // Suspends 500 ms without blocking the thread; cancellation ends it early.
    delay(500)
}

/** [pauseHalfSecond] as a step of the delete pipeline, for the Java view model. */
@JvmField
val pauseHalfSecondStep: suspend (Unit) -> Unit = { unit -> pauseHalfSecond(unit) }
