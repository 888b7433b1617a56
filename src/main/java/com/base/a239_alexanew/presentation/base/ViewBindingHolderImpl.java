/*
 * Holds a view binding only while its lifecycle is alive: bind stores it and observes the
 * lifecycle, withBinding hands it out, and the ON_DESTROY handler stops observing and drops it.
 */
package com.base.a239_alexanew.presentation.base;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class ViewBindingHolderImpl<ViewBindingType extends ViewBinding> implements LifecycleObserver {
    public ViewBinding binding;
    public String className;
    public Lifecycle lifecycle;

    public final View bind(ViewBinding binding, Lifecycle lifecycle, String className) {
        this.binding = binding;
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
        // A missing name becomes "N/A" so the later error message still names something.
        if (className == null) {
            className = "N/A";
        }
        this.className = className;
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public final ViewBinding withBinding(Function1 callback) {
        ViewBinding binding = this.binding;
        if (binding != null) {
            // The callback is optional and runs only when a binding is present; the binding is
            // returned either way.
            if (callback != null) {
                callback.invoke(binding);
            }
            return binding;
        }
        // Reached before bind or after ON_DESTROY; if bind never ran, className is unset and an
        // UninitializedPropertyAccessException is thrown instead of the IllegalStateException.
        String className = this.className;
        if (className == null) {
            Intrinsics.throwUninitializedPropertyAccessException("className");
            throw null;
        }
        throw new IllegalStateException(Intrinsics.stringPlus("Accessing binding outside of Fragment lifecycle: ", className));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroyView() {
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
        this.lifecycle = null;
        this.binding = null;
    }
}
