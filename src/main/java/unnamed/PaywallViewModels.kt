package unnamed

import androidx.lifecycle.ViewModel

/** View model of the paywall (its state lives in BillingManager). */
class SubscriptionViewModel : ViewModel()

/** View model of the connect-device sheet (it holds no state). */
class ConnectDeviceViewModel : ViewModel()
