/*
 * Binds the command-category row layout: a ConstraintLayout root holding an image and a name.
 * inflate loads the layout and passes its root to bind. bind looks up each required child and
 * fails at once if one is absent.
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

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;

/** View binding of {@code R.layout.item_command} : one command category of the commands tab. */
public final class ItemCommandBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final MaterialTextView name;

    public ItemCommandBinding(ConstraintLayout root, ImageView image, MaterialTextView name) {
        this.root = root;
        this.image = image;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCommandBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row's XML layout parameters are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the row itself. Adding the row to the parent by
        // hand then honours attachToParent.
        View view = inflater.inflate(R.layout.item_command, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ItemCommandBinding bind(@NonNull View rootView) {
        // image is looked up first, so a layout missing both children reports image.
        ImageView image = require(rootView, R.id.image);
        MaterialTextView name = require(rootView, R.id.name);
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ItemCommandBinding((ConstraintLayout) rootView, image, name);
    }

    private static <T extends View> T require(View rootView, int id) {
        // ViewBindings.findChildViewById searches the root's descendants but not the root itself.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message names the missing id by its resource name, for example the entry for
            // R.id.name.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
