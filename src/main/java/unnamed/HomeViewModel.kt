/*
 * Exposes the base view model's purchase flag to the home screen.
 */
package unnamed

import com.base.a239_alexanew.presentation.base.BaseViewModel
import kotlinx.coroutines.flow.Flow

class HomeViewModel : BaseViewModel() {
    /** True while the user is a subscriber. */
    fun purchaseState(): Flow<Boolean> = hasPurchased
}
