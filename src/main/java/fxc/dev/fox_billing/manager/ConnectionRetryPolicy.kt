/*
 * Waits, then reruns a block, doubling the wait on each attempt, for at most five attempts counted
 * globally.
 */
package fxc.dev.fox_billing.manager

import kotlin.math.pow
import kotlinx.coroutines.delay
import unnamed.RetryCounter

internal suspend fun connectionRetryPolicy(
    block: () -> Unit
) {
    val retryAttempt = RetryCounter.counter.getAndIncrement()
    // Once five attempts are counted, later calls return without running the block.
    if (retryAttempt < 5) {
        // Exponential backoff starting at 500 ms
        val backoff = (2.0.pow(retryAttempt.toDouble()).toFloat() * 500).toLong()
        delay(backoff)
        block.invoke()
    }
}
