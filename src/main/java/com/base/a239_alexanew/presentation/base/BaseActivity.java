/*
 * Base activity that owns a view binding for its whole lifetime. onCreate inflates the binding
 * through the subclass and hands it to a ViewBindingHolderImpl tied to the activity lifecycle. It
 * uses the binding's root as the content view, registers a back-press callback and then calls
 * initViews. Every accessor reads the binding through the holder, which throws once ON_DESTROY has
 * passed. showBackwardInterstitialAdThen checks a settings flag before it shows an interstitial ad
 * or runs the caller's action.
 */
package com.base.a239_alexanew.presentation.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.AdConfig;
import unnamed.AdConfigKt;
import unnamed.AppSettings;
import unnamed.InterstitialAdLoader;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements LifecycleOwner {
    public final ViewBindingHolderImpl viewBindingHolder = new ViewBindingHolderImpl<>();

    public abstract void initViews();

    public abstract ViewBinding inflateBinding(LayoutInflater layoutInflater);

    /**
     * Final, so subclasses plug in only through inflateBinding and initViews; initViews runs last,
     * so the binding and the back callback are already in place when it starts.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        ViewBinding binding = inflateBinding(layoutInflater);
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        // The holder keeps this name only for the error it throws when the binding is read too
        // late.
        String className = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        Intrinsics.checkNotNullParameter(binding, "binding");
        setContentView(this.viewBindingHolder.bind(binding, lifecycle, className));
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
        // Registered with this activity as owner and enabled from the start, so the callback is
        // removed automatically when the activity is destroyed.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this, true, new BackPressedCallback(this));
        initViews();
    }

    /**
     * Unchecked cast: the caller picks T, and a wrong choice fails with ClassCastException where
     * the result is used.
     */
    public final <T extends ViewBinding> T requireBinding() {
        return (T) withBinding(null);
    }

    public final VB requireBinding(Function1<? super VB, Unit> callback) {
        return withBinding(callback);
    }

    /** The binding held from onCreate until ON_DESTROY. */
    public final VB getBinding() {
        return withBinding(null);
    }

    public final void showBackwardInterstitialAdThen(Function0<Unit> onAfterAdDismissed) {
        AppSettings appSettings = AppSettings.INSTANCE;
        appSettings.getClass();
        // With the flag off, the action runs at once and no ad is requested.
        if (!appSettings.getBackwardInterstitialEnabled()) {
            onAfterAdDismissed.invoke();
            return;
        }
        InterstitialAdLoader backwardInterstitialAdUtils = AdConfigKt.getAdsManager(AdConfig.INSTANCE).backwardInterstitialAdUtils;
        // The caller's action is passed only inside the second callback object; a loader that was
        // never set raises UninitializedPropertyAccessException instead.
        if (backwardInterstitialAdUtils != null) {
            backwardInterstitialAdUtils.show(this, new ShowBackwardAdFlagTrue(),
                    new ShowBackwardAdFlagFalse(onAfterAdDismissed));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("backwardInterstitialAdUtils");
            throw null;
        }
    }

    public final VB withBinding(Function1<? super VB, Unit> callback) {
        return (VB) this.viewBindingHolder.withBinding(callback);
    }
}
