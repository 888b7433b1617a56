package unnamed

import androidx.annotation.StringRes

/**
 * A row of the settings list; [viewType] 0 is a setting ([SettingItem]), 1 a text row
 * ([TextItem]). Open to Java subclasses, so not sealed.
 */
abstract class SettingListItem(@JvmField val viewType: Int)

/** A text row (a section label) showing the string [resId]. */
data class TextItem(@JvmField @StringRes val resId: Int) : SettingListItem(1)
