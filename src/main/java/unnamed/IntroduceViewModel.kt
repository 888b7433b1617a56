/*
 * Turns the purchase flag into the onboarding ad's show flag. Each read of adState builds a new
 * mapped flow over hasPurchased.
 */
package unnamed

import com.base.a239_alexanew.presentation.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IntroduceViewModel : BaseViewModel() {
    /** Whether the onboarding ad may show: true unless the user is a subscriber. */
    val adState: Flow<Boolean>
        get() = hasPurchased.map { purchased -> !purchased }
}
