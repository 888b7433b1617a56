/*
 * Ties fragment_commands to typed fields, including a nested binding for the upgrade banner.
 * inflate creates the tree unattached, adds it to parent only when asked and a parent exists, and
 * then calls bind. bind finds the app bar, the banner's root view and the commands list by id, and
 * it requires a CoordinatorLayout root. Any missing view stops it with a NullPointerException
 * naming that id.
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/** View binding of {@code R.layout.fragment_commands}. */
public final class FragmentCommandsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * This field is a binding, not a view; the banner's own views are found inside the included
     * layout by UpgradeBannerBinding.bind.
     */
    @NonNull
    public final UpgradeBannerBinding layoutUpgradePremium;
    @NonNull
    public final RecyclerView rvCommands;

    public FragmentCommandsBinding(CoordinatorLayout root, AppBarLayout appBarLayout, UpgradeBannerBinding layoutUpgradePremium, RecyclerView rvCommands) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.layoutUpgradePremium = layoutUpgradePremium;
        this.rvCommands = rvCommands;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCommandsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_commands, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentCommandsBinding bind(@NonNull View rootView) {
        AppBarLayout appBarLayout = require(rootView, R.id.app_bar_layout);
        // The banner's root is first required here and then handed to UpgradeBannerBinding.bind,
        // which looks up the banner's children. A failure there comes from that class, not from
        // require.
        UpgradeBannerBinding layoutUpgradePremium = UpgradeBannerBinding.bind(require(rootView, R.id.layout_upgrade_premium));
        RecyclerView rvCommands = require(rootView, R.id.rv_commands);
        return new FragmentCommandsBinding((CoordinatorLayout) rootView, appBarLayout, layoutUpgradePremium, rvCommands);
    }

    /**
     * The result type is inferred from the caller's variable, so the cast is not checked until the
     * assignment.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
