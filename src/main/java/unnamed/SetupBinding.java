/*
 * Binds the item_setup_not_echo_show layout to typed fields. inflate builds the view and hands it
 * to bind, which looks up the icon and name children by id and fails fast when either is missing.
 * The root is the layout's ConstraintLayout.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of {@code R.layout.item_setup_not_echo_show} (one setup guide). */
public final class SetupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;

    public SetupBinding(ConstraintLayout root, ImageView icon, TextView name) {
        this.root = root;
        this.icon = icon;
        this.name = name;
    }

    /** [variant] is a layout variant tag the adapter passes; this layout has one variant. */
    public SetupBinding(ConstraintLayout root, ImageView icon, TextView name, int variant) {
        this(root, icon, name);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so layout params still come from parent; the view is added by
        // hand only when attachToParent is true and a parent exists.
        View view = inflater.inflate(R.layout.item_setup_not_echo_show, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static SetupBinding bind(@NonNull View rootView) {
        // The lookups run icon first, so with both ids missing the error names iv_icon.
        ImageView icon = require(rootView, R.id.iv_icon);
        TextView name = require(rootView, R.id.tv_name);
        // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new SetupBinding((ConstraintLayout) rootView, icon, name);
    }

    private static <T extends View> T require(View rootView, int id) {
        // findChildViewById searches only rootView's children for id, so the root itself never
        // matches.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
