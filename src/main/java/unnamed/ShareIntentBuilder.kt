package unnamed

import android.app.Activity
import androidx.core.app.ShareCompat

/**
 * Builds and starts a share chooser (through [ShareCompat.IntentBuilder]). [variant] is the
 * builder variant tag its callers pass; every variant shares text the same way.
 */
class ShareIntentBuilder(activity: Activity, @Suppress("unused") private val variant: Int) {
    private val builder = ShareCompat.IntentBuilder(activity)

    fun setType(mimeType: String): ShareIntentBuilder = apply { builder.setType(mimeType) }

    fun setChooserTitle(title: CharSequence): ShareIntentBuilder = apply { builder.setChooserTitle(title) }

    fun setText(text: CharSequence): ShareIntentBuilder = apply { builder.setText(text) }

    fun startChooser() = builder.startChooser()
}
