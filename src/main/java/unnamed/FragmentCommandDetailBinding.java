/*
 * Ties the fragment_command_detail layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to parent only when asked and a parent is given, and then passes it to
 * bind. bind looks up the back button, the command list, the title and the ad container by id
 * through require, and wraps them with the root, which must be a LinearLayout. The views are
 * looked up in a fixed order, so the first missing one is the one reported.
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

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of {@code R.layout.fragment_command_detail}. */
public final class FragmentCommandDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final RecyclerView rvCommand;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final FrameLayout adViewContainer;

    public FragmentCommandDetailBinding(LinearLayout root, ImageView btnBack, RecyclerView rvCommand, TextView tvTitle, FrameLayout adViewContainer) {
        this.root = root;
        this.btnBack = btnBack;
        this.rvCommand = rvCommand;
        this.tvTitle = tvTitle;
        this.adViewContainer = adViewContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCommandDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller adds the root view wherever it needs
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout parameters; attaching is done by hand below, so the
        // binding is created the same way either way.
        View view = inflater.inflate(R.layout.fragment_command_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentCommandDetailBinding bind(@NonNull View rootView) {
        ImageView btnBack = require(rootView, R.id.btn_back);
        RecyclerView rvCommand = require(rootView, R.id.rv_command);
        TextView tvTitle = require(rootView, R.id.tv_title);
        FrameLayout adViewContainer = require(rootView, R.id.ad_view_container);
        return new FragmentCommandDetailBinding((LinearLayout) rootView, btnBack, rvCommand, tvTitle, adViewContainer);
    }

    /**
     * The method is generic over the view type, so the caller's variable picks the type; a view of
     * another class fails with a ClassCastException at the assignment.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
