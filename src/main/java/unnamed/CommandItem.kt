package unnamed

import com.domain.models.Command

/** The list row of one command category of the commands tab: a [ListItem] wrapping [command]. */
fun CommandItem(command: Command): ListItem = ListItem(command)
