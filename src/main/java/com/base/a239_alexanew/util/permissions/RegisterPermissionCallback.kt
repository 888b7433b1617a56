/*
 * Adapts a listener into a no-argument function, and each call reports PermissionResult.Default to
 * it.
 */
package com.base.a239_alexanew.util.permissions

internal class RegisterPermissionCallback(
    private val onPermissionResult: (PermissionResult) -> Unit
) : () -> Unit {

    override fun invoke() {
        onPermissionResult(PermissionResult.Default)
    }
}
