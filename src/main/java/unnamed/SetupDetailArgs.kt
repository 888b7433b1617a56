/*
 * Rebuilds the setup-detail screen's navigation argument from a Bundle, failing when the setup is
 * absent.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.domain.models.Setup

/** The argument of the setup-detail screen: the [setup] under the key "setup". */
data class SetupDetailArgs(val setup: Setup) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupDetailArgs {
            // Setting the class loader lets the bundle unparcel the Setup class.
            bundle.classLoader = SetupDetailArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val setup = requireNotNull(bundle.get("setup") as Setup?) {
                "Required argument \"setup\" is missing or null"
            }
            return SetupDetailArgs(setup)
        }
    }
}
