/*
 * Typed view binding for the upgrade banner. inflate builds the layout, bind resolves the upgrade
 * button by id and pairs it with the root, and getRoot returns that root. The one-argument inflate
 * uses no parent and never attaches.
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

import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;

/** View binding of {@code R.layout.layout_upgrade_premium} (the upgrade banner of the commands tab). */
public final class UpgradeBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialButton btnUpgradeNow;

    public UpgradeBannerBinding(LinearLayout root, MaterialButton btnUpgradeNow) {
        this.root = root;
        this.btnUpgradeNow = btnUpgradeNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static UpgradeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent set to false, so parent only supplies layout params. The
        // view is added by hand only when attaching was asked for and parent exists, so a null
        // parent just yields an unattached binding.
        View view = inflater.inflate(R.layout.layout_upgrade_premium, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static UpgradeBannerBinding bind(@NonNull View rootView) {
        MaterialButton btnUpgradeNow = require(rootView, R.id.btn_upgrade_now);
        // The cast throws ClassCastException when the layout's root is not a LinearLayout.
        return new UpgradeBannerBinding((LinearLayout) rootView, btnUpgradeNow);
    }

    private static <T extends View> T require(View rootView, int id) {
        // Searches inside the root's children but not the root itself, so an id placed on the root
        // view is not found and would throw below.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
