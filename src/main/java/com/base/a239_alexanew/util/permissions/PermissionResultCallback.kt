/*
 * Turns the system's per-permission grant map into a single PermissionState for the fragment's
 * handler.
 */
package com.base.a239_alexanew.util.permissions

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment

/**
 * Maps a multiple-permissions result to one [PermissionState]: all granted → Granted; a denial
 * the system will ask about again → Denied; otherwise (denied for good) → Rationale.
 */
class PermissionResultCallback(
    private val onResult: (PermissionState) -> Unit,
    private val fragment: Fragment,
) : ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // For example, {CAMERA=true, RECORD_AUDIO=false} leaves only RECORD_AUDIO in denied.
        val denied = result.filterValues { granted -> !granted }.keys
        val state = when {
            denied.isEmpty() -> PermissionState.Granted
            // If any denied permission would still get a rationale, the whole result is Denied; an
            // empty result map counts as Granted.
            denied.any { fragment.shouldShowRequestPermissionRationale(it) } -> PermissionState.Denied
            else -> PermissionState.Rationale
        }
        onResult(state)
    }
}
