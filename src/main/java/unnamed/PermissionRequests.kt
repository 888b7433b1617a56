/*
 * Starts runtime permission requests through the app's PermissionLauncher; the microphone request
 * is a one-permission case of the general function, and the outcome only ever arrives through the
 * launcher, never as a return value.
 */
package unnamed

import android.Manifest
import android.content.Context
import com.base.a239_alexanew.util.permissions.PermissionLauncher

/** Asks for [permissions] through [launcher]; the answer reaches the launcher's result handler. */
fun launchPermissions(launcher: PermissionLauncher, context: Context, permissions: Array<String>) {
    launcher.launch(permissions)
}

/** Asks for the microphone; a permission already held is reported as granted by the request. */
fun PermissionLauncher.requestPermission(context: Context) =
    launchPermissions(this, context, arrayOf(Manifest.permission.RECORD_AUDIO))
