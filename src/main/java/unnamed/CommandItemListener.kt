/*
 * CommandListAdapter implements this and hands itself to each command row holder as the target of
 * its taps.
 */
package unnamed

import com.domain.models.CommandItem

/** Receives the taps of a command row: the row itself and its favourite button. */
interface CommandItemListener {
    val onItemClick: (CommandItem) -> Unit

    /** The favourite button of the row. */
    val onSecondaryClick: (CommandItem) -> Unit
}
