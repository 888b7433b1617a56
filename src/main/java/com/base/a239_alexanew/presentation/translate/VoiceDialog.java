/*
 * Shows a dialog, anchored to the bottom of the screen, that offers a record action and a chat
 * action plus a mic button. onCreate inflates the layout without a title bar and checks that six
 * child views exist, throwing with the first missing one's resource name. It keeps the root and
 * three of those views in a binding, makes the dialog cancelable, clears the window background and
 * attaches click helpers, each given this dialog, to the record area, the chat area and the mic
 * button. onStart then stretches the window to full width with content height and sets bottom
 * gravity. The two callbacks are stored for the helpers; the dialog never invokes them directly.
 */
package com.base.a239_alexanew.presentation.translate;

import alexapp.echodot.echoplus.tap.com.R;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import unnamed.DialogVoiceBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewExtensions;
import unnamed.ViewFinder;

public final class VoiceDialog extends Dialog {
    public final Function0 onRecordClick;
    public final Function0 onChatClick;
    /**
     * Null until onCreate builds it. Reading it earlier throws an uninitialized-property
     * exception.
     */
    public DialogVoiceBinding binding;

    public VoiceDialog(FragmentActivity fragmentActivity, Function0 onRecordClick, Function0 onChatClick) {
        super(fragmentActivity);
        this.onRecordClick = onRecordClick;
        this.onChatClick = onChatClick;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView; Android rejects window feature requests once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's XML layout params are not applied; the window
        // size is set in onStart instead.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_voice, null, false);
        // i follows each lookup so the exception below names the first view that is missing. For
        // example, if chatVoice is absent, i is R.id.chatVoice.
        int i = R.id.btnMic;
        ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(R.id.btnMic, inflate);
        if (imageButton != null) {
            i = R.id.chatVoice;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.chatVoice, inflate);
            if (linearLayout != null) {
                i = R.id.lnRecordChatAlexa;
                // lnRecordChatAlexa, tvChatVoice and tvRecordVoice are only checked for presence
                // and are not kept in the binding.
                if (((LinearLayout) ViewFinder.findChildViewById(R.id.lnRecordChatAlexa, inflate)) != null) {
                    i = R.id.recordVoice;
                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(R.id.recordVoice, inflate);
                    if (linearLayout2 != null) {
                        i = R.id.tvChatVoice;
                        if (((TextView) ViewFinder.findChildViewById(R.id.tvChatVoice, inflate)) != null) {
                            i = R.id.tvRecordVoice;
                            if (((TextView) ViewFinder.findChildViewById(R.id.tvRecordVoice, inflate)) != null) {
                                this.binding = new DialogVoiceBinding((ConstraintLayout) inflate, imageButton, linearLayout, linearLayout2);
                                // With both set, a back press or a touch outside the dialog
                                // dismisses it.
                                setCanceledOnTouchOutside(true);
                                setCancelable(true);
                                DialogVoiceBinding dialogVoiceBinding = this.binding;
                                if (dialogVoiceBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                setContentView(dialogVoiceBinding.root);
                                Window window = getWindow();
                                if (window != null) {
                                    // A transparent background removes the default dialog frame,
                                    // so only the layout's own background shows.
                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }
                                DialogVoiceBinding dialogVoiceBinding2 = this.binding;
                                if (dialogVoiceBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                LinearLayout linearLayout3 = dialogVoiceBinding2.recordVoice;
                                Intrinsics.checkNotNullExpressionValue(linearLayout3, "recordVoice");
                                ViewExtensions.setOnClick(linearLayout3, new VoiceDialogRecordClick(this));
                                LinearLayout linearLayout4 = dialogVoiceBinding2.chatVoice;
                                Intrinsics.checkNotNullExpressionValue(linearLayout4, "chatVoice");
                                ViewExtensions.setOnClick(linearLayout4, new VoiceDialogChatClick(this));
                                ImageButton imageButton2 = dialogVoiceBinding2.btnMic;
                                Intrinsics.checkNotNullExpressionValue(imageButton2, "btnMic");
                                // The mic button gets its own helper, separate from the record and
                                // chat handlers.
                                ViewExtensions.setOnClick(imageButton2, new VoiceDialogDismissClick(this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the six lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window2 = getWindow();
        if (window2 != null) {
            // Set in onStart, once the window exists. Width fills the screen and height fits the
            // content.
            window2.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        Window window3 = getWindow();
        WindowManager.LayoutParams attributes = window3 != null ? window3.getAttributes() : null;
        if (attributes != null) {
            // Combined with the full-width layout above, this places the dialog along the bottom
            // edge.
            attributes.gravity = Gravity.BOTTOM;
        }
    }
}
