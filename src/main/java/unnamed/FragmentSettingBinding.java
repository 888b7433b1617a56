/*
 * Ties fragment_setting to typed fields: the back button, the remove-ads button, the theme switch,
 * the settings list and the ad container. inflate builds the tree unattached, adds it to parent
 * only when asked and a parent exists, and then calls bind. bind finds each view through require
 * and wraps them with a LinearLayout root. The lookups run in a fixed order, so the
 * NullPointerException names the first missing view, and no binding is returned.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/** View binding of {@code R.layout.fragment_setting}. */
public final class FragmentSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final MaterialButton btnRemoveAds;
    /**
     * The layout must declare this view as SwitchCompat or a subclass, or the cast made through
     * require fails.
     */
    @NonNull
    public final SwitchCompat swTheme;
    @NonNull
    public final RecyclerView rvSetting;
    @NonNull
    public final FrameLayout adViewContainer;

    public FragmentSettingBinding(LinearLayout root, ImageView btnBack, MaterialButton btnRemoveAds, SwitchCompat swTheme, RecyclerView rvSetting, FrameLayout adViewContainer) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnRemoveAds = btnRemoveAds;
        this.swTheme = swTheme;
        this.rvSetting = rvSetting;
        this.adViewContainer = adViewContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A binding made this way has an unattached root, which the caller adds itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's root rather than the
        // parent, which bind relies on.
        View view = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        ImageView btnBack = require(rootView, R.id.btn_back);
        MaterialButton btnRemoveAds = require(rootView, R.id.btn_remove_ads);
        SwitchCompat swTheme = require(rootView, R.id.sw_theme);
        RecyclerView rvSetting = require(rootView, R.id.rv_setting);
        FrameLayout adViewContainer = require(rootView, R.id.ad_view_container);
        return new FragmentSettingBinding((LinearLayout) rootView, btnBack, btnRemoveAds, swTheme, rvSetting, adViewContainer);
    }

    /**
     * Looks up one child by id and throws rather than return null, so every field of the binding
     * is non-null.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
