/*
 * Binds a recent-phrase row: a LinearLayout root with a card, a selection icon and a text view.
 * inflate loads the layout and hands the row to bind. bind finds the three children in order and
 * throws if any of them is missing.
 */
package unnamed;

import alexapp.echodot.echoplus.tap.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** Binding of layout item_translate_recent (one recent phrase). */
public final class ItemTranslateRecentBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialCardView cardMainView;
    public final ImageView ivSelect;
    public final MaterialTextView tvText;

    public ItemTranslateRecentBinding(LinearLayout root, MaterialCardView cardMainView, ImageView ivSelect, MaterialTextView tvText) {
        this.root = root;
        this.cardMainView = cardMainView;
        this.ivSelect = ivSelect;
        this.tvText = tvText;
    }

    /** The same binding; {@code layoutTag} names the layout of a merged binding class and is not needed here. */
    public ItemTranslateRecentBinding(LinearLayout root, MaterialCardView cardMainView, ImageView ivSelect, MaterialTextView tvText, int layoutTag) {
        this(root, cardMainView, ivSelect, tvText);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * attachToParent true needs a non-null parent, because the parent is used without a check.
     */
    public static ItemTranslateRecentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false makes the inflater return the row itself, which is what bind expects.
        View view = inflater.inflate(R.layout.item_translate_recent, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemTranslateRecentBinding bind(View view) {
        // id is updated before each lookup, so the exception below names the first missing view.
        // For example, a layout without iv_select reports iv_select even if tv_text is also
        // missing.
        int id = R.id.card_main_view;
        MaterialCardView cardMainView = ViewBindings.findChildViewById(view, id);
        if (cardMainView != null) {
            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(view, id);
            if (ivSelect != null) {
                id = R.id.tv_text;
                MaterialTextView tvText = ViewBindings.findChildViewById(view, id);
                if (tvText != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new ItemTranslateRecentBinding((LinearLayout) view, cardMainView, ivSelect, tvText);
                }
            }
        }
        // Reached only when a lookup found nothing. getResourceName turns the id into its resource
        // name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
