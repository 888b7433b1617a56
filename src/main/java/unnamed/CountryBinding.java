/*
 * Looks up and keeps the views of a country row in the language picker. inflate creates the
 * layout, bind finds the check icon, flag, language and name views under the card root, and
 * callers use the public fields.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of {@code R.layout.item_country} (one country of the language picker). */
public final class CountryBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final ShapeableImageView flag;
    @NonNull
    public final TextView lang;
    @NonNull
    public final TextView name;

    public CountryBinding(MaterialCardView root, ImageView checkIcon, ShapeableImageView flag, TextView lang, TextView name) {
        this.root = root;
        this.checkIcon = checkIcon;
        this.flag = flag;
        this.lang = lang;
        this.name = name;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static CountryBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the row's own layout_ attributes from XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached during inflation, so bind gets the card itself rather than the parent.
        View view = inflater.inflate(R.layout.item_country, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CountryBinding bind(@NonNull View rootView) {
        // Looked up in this order, so if several views are missing, the check icon is the one
        // reported.
        ImageView checkIcon = require(rootView, R.id.iv_check);
        ShapeableImageView flag = require(rootView, R.id.iv_flag);
        TextView lang = require(rootView, R.id.tv_country_lang);
        TextView name = require(rootView, R.id.tv_country_name);
        // A root that is not a MaterialCardView throws ClassCastException here.
        return new CountryBinding((MaterialCardView) rootView, checkIcon, flag, lang, name);
    }

    private static <T extends View> T require(View rootView, int id) {
        // Only the root's descendants are searched, so a match on the root itself is not found.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message carries the full resource name of the missing id.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
