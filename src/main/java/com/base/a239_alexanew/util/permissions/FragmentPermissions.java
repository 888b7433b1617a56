/*
 * Registers a multiple-permission request on a fragment and bundles the launcher with a callback,
 * so callers can start the request later. The same onResult function goes both to the result
 * callback that receives the grant map and to the callback stored in the returned
 * PermissionLauncher.
 */
package com.base.a239_alexanew.util.permissions;

import androidx.fragment.app.Fragment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentPermissions {
    // Registers a permission request on the fragment; the result is handed to onResult.
    public static final PermissionLauncher registerPermission(Fragment fragment, Function1 onResult) {
        // A null fragment fails here, before anything is registered.
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // The Activity Result API requires this registration to happen before the fragment reaches
        // the CREATED state, so the function must be called during fragment setup.
        ActivityResultLauncher launcher = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(onResult, fragment));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        RegisterPermissionCallback callback = new RegisterPermissionCallback(onResult);
        // The returned object is the only handle to the launcher, so callers must keep it in order
        // to launch the request.
        return new PermissionLauncher(launcher, callback);
    }
}
