/*
 * Finds and keeps the views of the command-detail row layout. inflate creates the layout, bind
 * looks up the favourite button and the command text under the card root, and callers use the
 * public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alexapp.echodot.echoplus.tap.com.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** View binding of {@code R.layout.item_command_detail} (one command of the command-detail list). */
public final class CommandItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final MaterialButton btnFavorite;
    @NonNull
    public final MaterialTextView textCommand;

    public CommandItemBinding(MaterialCardView root, MaterialButton btnFavorite, MaterialTextView textCommand) {
        this.root = root;
        this.btnFavorite = btnFavorite;
        this.textCommand = textCommand;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static CommandItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, so the returned view is the row itself and not the parent; the
        // parent still supplies the layout params.
        View view = inflater.inflate(R.layout.item_command_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CommandItemBinding bind(@NonNull View rootView) {
        MaterialButton btnFavorite = require(rootView, R.id.btn_favorite);
        MaterialTextView textCommand = require(rootView, R.id.text_command);
        // The root must be a MaterialCardView, or this cast throws ClassCastException.
        return new CommandItemBinding((MaterialCardView) rootView, btnFavorite, textCommand);
    }

    private static <T extends View> T require(View rootView, int id) {
        // Searches only the children of the root, so the root's own id never matches.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName puts the full resource name of the missing id into the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
