/*
 * Supplies a new PremiumManager constructed with 0 each time it is invoked.
 */
package fxc.dev.common.premium

internal object PremiumManagerInstanceFactory : () -> PremiumManager {
    override fun invoke(): PremiumManager {
        return PremiumManager(0)
    }

}
