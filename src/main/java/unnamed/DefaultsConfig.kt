/*
 * Tells DiffUtil how to match setup guides between an old and a new list, and when a matched row
 * must be rebound.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.domain.models.Setup

/** Diff rules of the setup list: a guide is identified by its title. */
class DefaultsConfig : DiffUtil.ItemCallback<Setup>() {
    /**
     * Two guides with equal titles count as one row that moved or changed, so titles should differ
     * within one list.
     */
    override fun areItemsTheSame(oldItem: Setup, newItem: Setup): Boolean = oldItem.title == newItem.title

    /**
     * Any difference that Setup's equals detects makes DiffUtil rebind the row.
     */
    override fun areContentsTheSame(oldItem: Setup, newItem: Setup): Boolean = oldItem == newItem
}
