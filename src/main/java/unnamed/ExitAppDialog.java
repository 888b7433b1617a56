/*
 * Shows a non-cancelable exit dialog built from the dialog_exit_app layout, with a banner ad area
 * for users who are not premium. onCreate inflates the layout, checks that every required child
 * view exists and keeps five of them in an ExitAppBinding. It then wires the exit and cancel
 * buttons to ExitClickListener. onStart reads that binding, so it depends on onCreate having run
 * first, as the Dialog lifecycle ensures. It then either loads a medium-rectangle banner or hides
 * the ad area, and sizes the window to match.
 */
package unnamed;

import alexapp.echodot.echoplus.tap.com.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.a239_alexanew.presentation.base.BaseActivity;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class ExitAppDialog extends Dialog {

    /**
     * Stays null until onCreate finds every required view; onStart dereferences it.
     */
    public ExitAppBinding binding;
    public final Activity activity;

    public ExitAppDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With no parent, layout params on the root element are not resolved against a container
        // here; setContentView supplies the real parent later.
        View view = getLayoutInflater().inflate(R.layout.dialog_exit_app, null, false);
        // Each required view is looked up in turn; the first missing one is reported below.
        int missingId = R.id.btn_cancel;
        MaterialButton btnCancel = (MaterialButton) ViewFinder.findChildViewById(R.id.btn_cancel, view);
        if (btnCancel != null) {
            missingId = R.id.btn_exit;
            MaterialButton btnExit = (MaterialButton) ViewFinder.findChildViewById(R.id.btn_exit, view);
            if (btnExit != null) {
                missingId = R.id.card_main;
                // card_main, ll_buttons, ll_main and tv_message are only checked for presence and
                // are not kept in the binding.
                if ((CardView) ViewFinder.findChildViewById(R.id.card_main, view) != null) {
                    missingId = R.id.fl_ad_view;
                    FrameLayout flAdView = (FrameLayout) ViewFinder.findChildViewById(R.id.fl_ad_view, view);
                    if (flAdView != null) {
                        missingId = R.id.ll_buttons;
                        if ((LinearLayout) ViewFinder.findChildViewById(R.id.ll_buttons, view) != null) {
                            missingId = R.id.ll_main;
                            if ((LinearLayout) ViewFinder.findChildViewById(R.id.ll_main, view) != null) {
                                missingId = R.id.progress_bar;
                                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.progress_bar, view);
                                if (progressBar != null) {
                                    missingId = R.id.tv_message;
                                    if ((TextView) ViewFinder.findChildViewById(R.id.tv_message, view) != null) {
                                        // Assumes the layout's root element is a ConstraintLayout;
                                        // any other root type fails this cast with
                                        // ClassCastException.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        this.binding = new ExitAppBinding(root, btnCancel, btnExit, flAdView, progressBar);
                                        this.setContentView(root);
                                        this.setCanceledOnTouchOutside(false);
                                        // With both flags off, neither the back key nor a touch
                                        // outside the card closes the dialog.
                                        this.setCancelable(false);
                                        if (getWindow() != null) {
                                            // Replaces the default window background, so only what
                                            // the inflated layout draws is visible around its
                                            // content.
                                            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        }
                                        // Puts both buttons in the selected state, which
                                        // state-list resources in the layout can react to.
                                        binding.btnExit.setSelected(true);
                                        binding.btnCancel.setSelected(true);
                                        // One listener class serves both buttons; the second
                                        // argument, 0 for exit and 1 for cancel, tells it which
                                        // button was pressed.
                                        binding.btnExit.setOnClickListener(new ExitClickListener(this, 0));
                                        binding.btnCancel.setOnClickListener(new ExitClickListener(this, 1));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. missingId is set just before each lookup, so if
        // btn_exit is absent the message names btn_exit, not btn_cancel.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        AdConfig adConfig = AdConfig.INSTANCE;
        // Not premium: the banner is requested into flAdView with the exit-banner unit id read
        // from string resources.
        if (!AdConfigKt.premiumChecker(adConfig).isPremium()) {
            BannerAdLoader bannerAdLoader = AdConfigKt.getAdManager(adConfig).bannerLoader();
            FrameLayout flAdView = binding.flAdView;
            // Kotlin's Intrinsics check throws a NullPointerException carrying the given name if
            // the value is null.
            Intrinsics.checkNotNullExpressionValue(flAdView, "flAdView");
            AdSize adSize = AdSize.MEDIUM_RECTANGLE;
            Intrinsics.checkNotNullExpressionValue(adSize, "MEDIUM_RECTANGLE");
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // 48 is the mask telling which trailing arguments take their defaults
            BannerAdLoader.showWithDefaults(bannerAdLoader, flAdView, adSize, context, getContext().getString(R.string.ads_banner_exit_id), 48);
        } else {
            // Premium: both the loading spinner and the ad frame are removed from layout, so they
            // take up no space.
            View progressBar = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            progressBar.setVisibility(View.GONE);
            View flAdView = binding.flAdView;
            Intrinsics.checkNotNullExpressionValue(flAdView, "flAdView");
            flAdView.setVisibility(View.GONE);
        }
        final int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Premium status is queried again rather than reused from above. Non-premium gives
        // MATCH_PARENT by MATCH_PARENT, a full-screen window for the ad. Premium gives
        // MATCH_PARENT by WRAP_CONTENT, so the height follows the card.
        final int height = !AdConfigKt.premiumChecker(adConfig).isPremium() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        Window window = getWindow();
        // getWindow can return null, so the size is applied only when a window exists.
        if (window != null) {
            window.setLayout(width, height);
        }
    }
}
