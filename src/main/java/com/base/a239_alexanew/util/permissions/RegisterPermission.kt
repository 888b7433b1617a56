package com.base.a239_alexanew.util.permissions

import androidx.fragment.app.Fragment

/** Registers a permission request on this fragment (call it during setup, as a field initialiser). */
fun Fragment.registerPermission(onResult: (PermissionState) -> Unit): PermissionLauncher =
    FragmentPermissions.registerPermission(this, onResult)
