/*
 * Binds the fragment_setup_detail layout to typed fields for the back button, title, thumbnail,
 * expandable text, start button and ad container. inflate builds the root LinearLayout and passes
 * it to bind. bind resolves each child by id in a fixed order and throws as soon as one is
 * missing, so a partly bound instance is never returned.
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
import com.base.a239_alexanew.util.view.showMoreTextView.ShowMoreTextView;
import com.google.android.material.button.MaterialButton;

/** View binding of {@code R.layout.fragment_setup_detail}. */
public final class SetupDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivThumb;
    @NonNull
    public final ShowMoreTextView tvText;
    @NonNull
    public final MaterialButton btnStart;
    @NonNull
    public final FrameLayout adViewContainer;

    public SetupDetailBinding(LinearLayout root, ImageView btnBack, TextView tvTitle, ImageView ivThumb, ShowMoreTextView tvText, MaterialButton btnStart, FrameLayout adViewContainer) {
        this.root = root;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.ivThumb = ivThumb;
        this.tvText = tvText;
        this.btnStart = btnStart;
        this.adViewContainer = adViewContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SetupDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand, rather than letting the inflater attach, keeps the returned view the
        // layout root, which bind needs.
        View view = inflater.inflate(R.layout.fragment_setup_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static SetupDetailBinding bind(@NonNull View rootView) {
        // Lookups run in field order, so when several ids are missing the error names the first of
        // btn_back, tv_title, iv_thumb, tv_text, btn_start, ad_view_container.
        ImageView btnBack = require(rootView, R.id.btn_back);
        TextView tvTitle = require(rootView, R.id.tv_title);
        ImageView ivThumb = require(rootView, R.id.iv_thumb);
        ShowMoreTextView tvText = require(rootView, R.id.tv_text);
        MaterialButton btnStart = require(rootView, R.id.btn_start);
        FrameLayout adViewContainer = require(rootView, R.id.ad_view_container);
        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        return new SetupDetailBinding((LinearLayout) rootView, btnBack, tvTitle, ivThumb, tvText, btnStart, adViewContainer);
    }

    private static <T extends View> T require(View rootView, int id) {
        // Only rootView's descendants are searched; a missing id throws with its resource name
        // rather than returning null.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
