/*
 * Same check as ProductIdMatch1: a pair matches when the IapProduct id equals the ProductDetails
 * id.
 */
package fxc.dev.fox_billing.manager

import com.android.billingclient.api.ProductDetails
import unnamed.IapProduct

internal object ProductIdMatch3 : (Pair<IapProduct, ProductDetails>) -> Boolean {
    override fun invoke(it: Pair<IapProduct, ProductDetails>): Boolean {
        return it.first.productId == it.second.productId
    }
}
