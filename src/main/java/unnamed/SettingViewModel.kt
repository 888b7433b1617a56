/*
 * Supplies the settings screen with a fixed list of five rows, each SettingModel wrapped as a
 * SettingItem, and exposes the purchase state as LiveData.
 */
package unnamed

import alexapp.echodot.echoplus.tap.com.R
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.base.a239_alexanew.presentation.base.BaseViewModel
import com.base.a239_alexanew.presentation.setting.SettingModel
import com.base.a239_alexanew.presentation.setting.SettingModelType

/** The rows of the settings screen and the purchase state that hides "remove ads". */
class SettingViewModel : BaseViewModel() {

    /** One row per setting the screen acts on, in display order. */
    val items: LiveData<List<SettingListItem>> = MutableLiveData(
        listOf(
            SettingModel(R.drawable.ic_setting_language, R.string.setting_language, SettingModelType.LANGUAGE),
            SettingModel(R.drawable.ic_setting_rate, R.string.setting_rate, SettingModelType.RATING),
            SettingModel(R.drawable.ic_setting_share, R.string.setting_share, SettingModelType.SHARE_APP),
            SettingModel(R.drawable.ic_setting_terms, R.string.setting_term_of_use, SettingModelType.TERM_OF_USE),
            SettingModel(R.drawable.ic_setting_privacy, R.string.setting_privacy_policy, SettingModelType.PRIVACY_POLICY),
        ).map(::SettingItem)
    )

    /**
     * Converts hasPurchased into LiveData that collects only while observed; each call builds a
     * new LiveData, so an observer should keep one instance rather than call this repeatedly.
     */
    fun isPremium(): LiveData<Boolean> = hasPurchased.asLiveData()
}
