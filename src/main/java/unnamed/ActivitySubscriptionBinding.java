/*
 * Holds the views of the subscription screen as final fields, filled only through the public
 * constructor by whatever code has found them; nothing here inflates a layout or looks up views.
 * The root ConstraintLayout stays private and is reached through getRoot, while the back and
 * continue buttons, the texts, the info row and the product list are public for direct use.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** View binding of layout activity_subscription (SubscriptionActivity looks the views up itself). */
public final class ActivitySubscriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnBack;
    @NonNull
    public final TextView btnContinue;
    @NonNull
    public final LinearLayout llInfos;
    @NonNull
    public final RecyclerView rvProductItems;
    @NonNull
    public final TextView tvContinueDes;
    @NonNull
    public final MaterialTextView tvPremiumTitle;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvTermOfUse;

    public ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack,
                                       @NonNull TextView btnContinue, @NonNull LinearLayout llInfos,
                                       @NonNull RecyclerView rvProductItems, @NonNull TextView tvContinueDes,
                                       @NonNull MaterialTextView tvPremiumTitle, @NonNull TextView tvPrivacy,
                                       @NonNull TextView tvTermOfUse) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnContinue = btnContinue;
        this.llInfos = llInfos;
        this.rvProductItems = rvProductItems;
        this.tvContinueDes = tvContinueDes;
        this.tvPremiumTitle = tvPremiumTitle;
        this.tvPrivacy = tvPrivacy;
        this.tvTermOfUse = tvTermOfUse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
