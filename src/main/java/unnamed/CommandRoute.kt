/*
 * Navigation directions held in a data class, so two routes with equal commands are equal.
 */
package unnamed

import alexapp.echodot.echoplus.tap.com.R
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.domain.models.Command

/** Opens the command-detail screen for [command], the same argument the commands tab sends. */
data class CommandRoute(val command: Command) : NavDirections {
    override val actionId: Int get() = R.id.commandDetailFragment

    /**
     * bundleOf throws IllegalArgumentException if Command is neither Parcelable nor Serializable.
     */
    override val arguments: Bundle get() = bundleOf("command" to command)
}
