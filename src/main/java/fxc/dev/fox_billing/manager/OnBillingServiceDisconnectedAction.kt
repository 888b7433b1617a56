/*
 * Function object that asks the billing manager to reconnect when invoked.
 */
package fxc.dev.fox_billing.manager

class  OnBillingServiceDisconnectedAction(
    private val billingManager: BillingManager
) : () -> Unit {
    override fun invoke() {
        billingManager.reconnect()
    }
}
