/*
 * Feeds SettingListItem rows to a RecyclerView. The holder is picked from each row's viewType, the
 * holder binds the row, and list updates are diffed on equality.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.base.a239_alexanew.presentation.setting.SettingModel
import com.base.a239_alexanew.presentation.setting.SettingViewHolder

/** The rows of the settings screen; a tap on a setting reports its [SettingModel]. */
class SettingAdapter(
    @JvmField val context: Context,
    val onItemClick: (SettingModel) -> Unit,
) : ListAdapter<SettingListItem, SettingItemViewHolder>(SettingDiff) {

    private val inflater = LayoutInflater.from(context)

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingItemViewHolder =
        when (viewType) {
            // Any viewType other than 0 gets the text-row holder, so a new row type falls back to
            // a text row.
            0 -> SettingViewHolder(this, SettingBinding.inflate(inflater, parent, false))
            else -> TextItemViewHolder(this, ItemBinding.inflate(inflater, parent, false))
        }

    override fun onBindViewHolder(holder: SettingItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private object SettingDiff : DiffUtil.ItemCallback<SettingListItem>() {
        /**
         * Identity is plain equality, so a row whose fields change is diffed as a removal plus an
         * insertion rather than an in-place change.
         */
        override fun areItemsTheSame(oldItem: SettingListItem, newItem: SettingListItem): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: SettingListItem, newItem: SettingListItem): Boolean = oldItem == newItem
    }
}
