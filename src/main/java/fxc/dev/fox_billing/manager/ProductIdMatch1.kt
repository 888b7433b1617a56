/*
 * Predicate that is true when a paired IapProduct and ProductDetails share the same product id.
 */
package fxc.dev.fox_billing.manager

import com.android.billingclient.api.ProductDetails
import unnamed.IapProduct

internal object ProductIdMatch1 : (Pair<IapProduct, ProductDetails>) -> Boolean {
    override fun invoke(it: Pair<IapProduct, ProductDetails>): Boolean {
        return it.first.productId == it.second.productId
    }
}
