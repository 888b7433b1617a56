/*
 * Binds the settings text-row layout, whose root view is itself the text TextView. inflate loads
 * the layout and hands the row to bind. bind wraps the root as both root and text, so both fields
 * always refer to the same view.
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

import android.widget.TextView;

/** View binding of {@code R.layout.item_setting_text} (a text row of the settings; the row is its text view). */
public final class ItemBinding implements ViewBinding {
    @NonNull
    public final TextView root;
    @NonNull
    public final TextView text;

    public ItemBinding(TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row's XML layout parameters are not applied, because LayoutInflater
        // only generates them against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so that the inflater returns the row itself rather than the
        // parent. The row is then added by hand when asked.
        View view = inflater.inflate(R.layout.item_setting_text, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        // Fails with ClassCastException if the layout's root is not a TextView.
        return new ItemBinding((TextView) rootView, (TextView) rootView);
    }

    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
