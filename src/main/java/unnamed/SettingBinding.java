/*
 * Binds the item_setting layout, whose root is itself a MaterialTextView. That one view is exposed
 * both as the root and as the title, so callers set the setting's text through title.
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

import com.google.android.material.textview.MaterialTextView;

/** View binding of {@code R.layout.item_setting} (one setting; the row is its title view). */
public final class SettingBinding implements ViewBinding {
    @NonNull
    public final MaterialTextView root;
    @NonNull
    public final MaterialTextView title;

    public SettingBinding(MaterialTextView root, MaterialTextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialTextView getRoot() {
        return root;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the layout params come from parent, then added by hand
        // only when asked; this keeps one path for both cases.
        View view = inflater.inflate(R.layout.item_setting, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        // Casting the root throws ClassCastException when the layout's root is not a
        // MaterialTextView.
        return new SettingBinding((MaterialTextView) rootView, (MaterialTextView) rootView);
    }

    /**
     * Finds id among rootView's descendants, failing with the resource name when it is absent.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
