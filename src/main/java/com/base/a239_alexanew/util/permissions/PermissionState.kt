package com.base.a239_alexanew.util.permissions

/** Anything a permission request can report. */
sealed interface PermissionResult {
    /** Reported by the launcher's default callback (no request result behind it). */
    data object Default : PermissionResult
}

/** Outcome of a runtime-permission request. */
sealed class PermissionState : PermissionResult {
    /** Every requested permission is granted. */
    data object Granted : PermissionState()

    /** Denied, and the system will still show the request again (ask again). */
    data object Denied : PermissionState()

    /** Denied for good ("don't ask again"): only the app settings can grant it now. */
    data object Rationale : PermissionState()
}
