/*
 * Connects the dialog_voice layout to typed fields. inflate creates the view tree from the layout
 * and hands it to bind, which looks up the microphone button and the two voice rows by id and
 * builds the binding. The root is cast to ConstraintLayout, so the layout's top element must be
 * one. A missing child ends in a NullPointerException naming its resource id, and no binding is
 * made.
 */
package unnamed;

import alexapp.echodot.echoplus.tap.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding of layout dialog_voice (the voice assistant chooser). */
public final class DialogVoiceBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton btnMic;
    public final LinearLayout chatVoice;
    public final LinearLayout recordVoice;

    public DialogVoiceBinding(ConstraintLayout root, ImageButton btnMic, LinearLayout chatVoice, LinearLayout recordVoice) {
        this.root = root;
        this.btnMic = btnMic;
        this.chatVoice = chatVoice;
        this.recordVoice = recordVoice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching is done by hand below, so
        // inflate still returns the layout's own root for bind.
        View view = inflater.inflate(R.layout.dialog_voice, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogVoiceBinding bind(View view) {
        // id is set before each lookup, so when a lookup fails the exception below names the view
        // that was missing.
        int id = R.id.btnMic;
        ImageButton btnMic = ViewBindings.findChildViewById(view, id);
        if (btnMic != null) {
            id = R.id.chatVoice;
            LinearLayout chatVoice = ViewBindings.findChildViewById(view, id);
            if (chatVoice != null) {
                id = R.id.recordVoice;
                LinearLayout recordVoice = ViewBindings.findChildViewById(view, id);
                if (recordVoice != null) {
                    return new DialogVoiceBinding((ConstraintLayout) view, btnMic, chatVoice, recordVoice);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
