/*
 * Runs a billing task, first starting a connection and pausing 500 ms when the client is not
 * ready.
 */
package fxc.dev.fox_billing.manager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import kotlinx.coroutines.delay
import unnamed.BillingLogger

internal suspend fun taskExecutionRetryPolicy(
    billingClient: BillingClient,
    listener: BillingClientStateListener,
    task: () -> Unit
) {
    if (!billingClient.isReady()) {
        BillingLogger.log("taskExecutionRetryPolicy billing not ready")
        billingClient.startConnection(listener)
        delay(500)
    }
    // The task runs after the pause whether or not the connection has finished.
    task.invoke()
}
