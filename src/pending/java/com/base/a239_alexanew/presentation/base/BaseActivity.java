package com.base.a239_alexanew.presentation.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.OnBackPressedDispatcher;

import unnamed.AdConfig;
import unnamed.AppSettings;
import unnamed.BackwardInterstitialAdUtils;
import unnamed.CompatActivity;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.LifecycleOwner;
import unnamed.LifecycleOwnerImpl;
import unnamed.Reflection;
import unnamed.ResultKt;
import unnamed.ViewBinding;

/**
 * onCreate is final, so subclasses cannot change the order of inflate, bind, back handling and
 * initViews.
 */
public abstract class BaseActivity extends CompatActivity implements LifecycleOwner {
    public final ViewBindingHolderImpl viewBindingHolder = new ViewBindingHolderImpl<>();

    public abstract void initViews();

    public abstract ViewBinding inflateBinding(LayoutInflater layoutInflater);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        // The inflated binding's root becomes the content view through bind.
        ViewBinding binding = inflateBinding(layoutInflater);
        LifecycleOwnerImpl lifecycle = this.lifecycleRegistry;
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        // The simple class name shows up in the binding-access error.
        String className = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        Intrinsics.checkNotNullParameter(binding, "binding");
        setContentView(this.viewBindingHolder.bind(binding, lifecycle, className));
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
        // The back callback is registered with this activity as its owner.
        ResultKt.addCallback(onBackPressedDispatcher, this, new BaseActivity$onCreate$1(this));
        // Runs last, so subclasses can call requireBinding here.
        initViews();
    }

    /**
     * Throws when no binding is held.
     */
    public final ViewBinding requireBinding() {
        return withBinding(null);
    }

    public final void showBackwardInterstitialAd(Function0 onAfterAdDismissed) {
        AppSettings appSettings = AppSettings.INSTANCE;
        appSettings.getClass();
        // When the flag is off, the continuation runs at once and no ad is shown.
        if (!((Boolean) AppSettings.backwardInterstitialEnabled.getValue(appSettings, AppSettings.$$delegatedProperties[7])).booleanValue()) {
            onAfterAdDismissed.invoke();
            return;
        }
        BackwardInterstitialAdUtils backwardInterstitialAdUtils = ResultKt.getAdManager(AdConfig.INSTANCE).backwardInterstitialAdUtils;
        // With ads enabled but no ad helper set, this throws and onAfterAdDismissed never runs.
        if (backwardInterstitialAdUtils != null) {
            // The continuation is handed over wrapped, so the ad helper decides when it runs.
            backwardInterstitialAdUtils.show(this, BaseActivity$showBackwardInterstitialAd$1.INSTANCE,
                    new BaseActivity$showBackwardInterstitialAd$2(onAfterAdDismissed));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("backwardInterstitialAdUtils");
            throw null;
        }
    }

    public final ViewBinding withBinding(Function1 callback) {
        return this.viewBindingHolder.withBinding(callback);
    }
}
