package com.base.a239_alexanew.util.permissions;

import androidx.fragment.app.Fragment;

import unnamed.MultiPurposeCallback;
import unnamed.q4;
import unnamed.ql0;
import unnamed.t4;
import unnamed.vw0;
import unnamed.y10;

public abstract class FragmentPermissions {
    // Registers a permission request on the fragment; the result is handed to onResult.
    public static final MultiPurposeCallback registerPermission(Fragment fragment, ql0 onResult) {
        vw0.f(fragment, "<this>");
        // AndroidX requires registerForActivityResult before the fragment reaches CREATED, so call
        // this during fragment setup.
        t4 launcher = fragment.registerForActivityResult(new q4(), new y10(3, onResult, fragment));
        vw0.e(launcher, "registerForActivityResult(...)");
        View_ExtKt$registerPermission$2 callback = new View_ExtKt$registerPermission$2(onResult);
        // Pairs the launcher with a second callback built from the same onResult.
        return new MultiPurposeCallback(launcher, callback);
    }
}
