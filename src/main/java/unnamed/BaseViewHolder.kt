/*
 * Three levels of RecyclerView holders: BindingViewHolder fixes the type that gets bound, the
 * list-specific bases narrow it to ListRow, AdapterItem or SettingListItem, and BaseViewHolder
 * turns a ListRow bind into a ListEntry bind. Setup holders stand apart and have no bind of their
 * own.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView holder that shows one item of type [T]; [bind] runs on every (re)bind. */
abstract class BindingViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}

/** Holder of the command lists (categories, command rows and ad rows). */
abstract class CommandItemViewHolder(itemView: View) : BindingViewHolder<ListRow>(itemView)

/** Holder of the rows that wrap an item ([ListEntry]); other rows are left as they are. */
abstract class BaseViewHolder(itemView: View) : CommandItemViewHolder(itemView) {
    abstract fun bind(item: ListEntry)

    override fun bind(item: ListRow) {
        // The smart cast makes this call pick the ListEntry overload, so it does not call itself
        // again.
        if (item is ListEntry) bind(item)
    }
}

/** Holder of the language picker rows. */
abstract class ItemViewHolder(itemView: View) : BindingViewHolder<AdapterItem>(itemView)

/** Holder of the settings rows. */
abstract class SettingItemViewHolder(itemView: View) : BindingViewHolder<SettingListItem>(itemView)

/** Holder of the setup rows; the adapter binds the setup itself. */
abstract class SetupHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView)
