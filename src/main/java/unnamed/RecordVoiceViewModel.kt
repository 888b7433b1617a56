/*
 * Exposes the base view model's purchase state as a Flow the record screen can gate recording on.
 */
package unnamed

import com.base.a239_alexanew.presentation.base.BaseViewModel
import kotlinx.coroutines.flow.Flow

/** Record screen: recording is for subscribers only. */
class RecordVoiceViewModel : BaseViewModel() {
    fun purchasedFlow(): Flow<Boolean> = hasPurchased
}
