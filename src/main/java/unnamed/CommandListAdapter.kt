/*
 * Adapter for the command-detail list. Submitted ListRow lists are diffed with CommandRowDiff, and
 * each row's viewType picks either a command holder or an ad placeholder. The adapter passes
 * itself to the command holders, so their taps reach the two callbacks.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import alexapp.echodot.echoplus.tap.com.R
import com.base.a239_alexanew.presentation.commandDetail.CommandItemVH
import com.domain.models.CommandItem

/**
 * The rows of the command-detail list: command rows ([ListItem] wrapping a [CommandItem]) and
 * native-ad rows ([AdItem]). The adapter is the [CommandItemListener] of its command rows.
 */
class CommandListAdapter(
    @JvmField val context: Context,
    override val onItemClick: (CommandItem) -> Unit,
    /** The favourite tap; false when it could not be handled (the row shows the stored state). */
    private val onFavoriteClick: (CommandItem) -> Boolean,
) : ListAdapter<ListRow, CommandItemViewHolder>(CommandRowDiff), CommandItemListener {

    /**
     * Drops the Boolean that the callback returns, because the listener type returns Unit.
     */
    override val onSecondaryClick: (CommandItem) -> Unit = { onFavoriteClick(it) }

    private val inflater = LayoutInflater.from(context)

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    /**
     * viewType 0 gets a command holder; every other value gets an ad placeholder, so an unknown
     * type still inflates a row. The root of the ad layout must be a TextView, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandItemViewHolder =
        when (viewType) {
            0 -> CommandItemVH(this, CommandItemBinding.inflate(inflater, parent, false))
            else -> NativeAdRowHolder(inflater.inflate(R.layout.item_native_ad_row, parent, false) as TextView)
        }

    override fun onBindViewHolder(holder: CommandItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The slot of a native ad: a labelled placeholder row (the ads stand-in renders no ad
     * content, and it fills no ad, so the row only appears with a real ads service).
     */
    class NativeAdRowHolder(private val label: TextView) : CommandItemViewHolder(label) {
        override fun bind(item: ListRow) {
            // The bound item is ignored, so every ad row shows the same label.
            label.setText(R.string.commands_ad_label)
        }
    }

    /** Command rows are the same row when they hold the same command text; ad rows by their ad. */
    private object CommandRowDiff : DiffUtil.ItemCallback<ListRow>() {
        override fun areItemsTheSame(oldItem: ListRow, newItem: ListRow): Boolean {
            val old = (oldItem as? ListItem)?.item as? CommandItem
            val new = (newItem as? ListItem)?.item as? CommandItem
            // Example: an old row ('stop', not favourite) and a new row ('stop', favourite) count
            // as the same item, so DiffUtil updates that row in place rather than removing and
            // reinserting it. Rows that are not both commands fall back to equality.
            return if (old != null && new != null) old.command == new.command else oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ListRow, newItem: ListRow): Boolean = oldItem == newItem
    }
}
