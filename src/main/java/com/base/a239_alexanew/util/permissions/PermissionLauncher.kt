/*
 * Pairs a registered multi-permission launcher with its default callback. It also offers a
 * shortcut to this app's system settings page for permissions the user has refused for good.
 */
package com.base.a239_alexanew.util.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

/**
 * Handle returned by [registerPermission]: the registered request launcher plus the default
 * callback built from the same result handler.
 */
class PermissionLauncher(
    val launcher: ActivityResultLauncher<Array<String>>,
    val onDefault: () -> Unit,
) {
    /** Starts the system request for [permissions]; the result goes to the registered handler. */
    fun launch(permissions: Array<String>) = launcher.launch(permissions)

    /** Opens this app's page in the system settings, where a denied permission can be granted. */
    fun openSettings(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets this work from a context that is not an activity, such as
        // the application context.
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
