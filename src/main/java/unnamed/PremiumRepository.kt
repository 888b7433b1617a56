/*
 * Puts subscription status behind an interface; the implementation asks the shared PremiumManager
 * on every call, so it never keeps a cached answer.
 */
package unnamed

import fxc.dev.common.premium.PremiumManager

/** Whether the user is a subscriber. */
interface PremiumRepository {
    fun isPremium(): Boolean
}

/** [PremiumRepository] answered by the app's [PremiumManager]. */
class PremiumRepositoryImpl : PremiumRepository {
    override fun isPremium(): Boolean = PremiumManager.instance.value.isPremium()
}
