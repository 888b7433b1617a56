/*
 * Adapter for the command categories. ListAdapter diffs each submitted ListRow list with
 * CommandItemComparator, and each row binds through a CommandViewHolder that receives this adapter
 * as its owner.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.base.a239_alexanew.presentation.commands.CommandViewHolder
import com.bumptech.glide.RequestManager
import com.domain.models.Command

/** The command categories of the commands tab: one [ListItem] per [Command]. */
class CommandAdapter(
    @JvmField val context: Context,
    @JvmField val requestManager: RequestManager,
    val onItemClick: (Command) -> Unit,
) : ListAdapter<ListRow, CommandItemViewHolder>(
    @Suppress("UNCHECKED_CAST") (CommandItemComparator() as DiffUtil.ItemCallback<ListRow>)
) {
    /**
     * Created once from the adapter's context and reused for every new holder.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * viewType is ignored: every row gets a command holder, whatever its kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandItemViewHolder =
        CommandViewHolder(this, ItemCommandBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: CommandItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
