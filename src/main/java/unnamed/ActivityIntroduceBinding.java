/*
 * Binds the intro screen layout. inflate always passes false to the inflater and adds the view to
 * the parent itself when asked, then bind looks up each required child by ID. The labeled block
 * exits at the first missing view, and id still holds that view's ID, which names it in the thrown
 * NullPointerException. The root is cast to ConstraintLayout, so the layout's root must be one.
 */
package unnamed;

import alexapp.echodot.echoplus.tap.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/** View binding of layout activity_introduce. */
public final class ActivityIntroduceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final DotsIndicator dotIndicator;
    @NonNull
    public final TextView btnContinue;
    @NonNull
    public final ProgressBar pbLoadingIntro;
    @NonNull
    public final ConstraintLayout clsAdHolder;
    @NonNull
    public final FrameLayout flAdView;
    @NonNull
    public final View bottomDummyView;

    /**
     * Private, so instances come only from bind, which checks every view first.
     */
    private ActivityIntroduceBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager, @NonNull DotsIndicator dotIndicator, @NonNull TextView btnContinue, @NonNull ProgressBar pbLoadingIntro, @NonNull ConstraintLayout clsAdHolder, @NonNull FrameLayout flAdView, @NonNull View bottomDummyView) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.dotIndicator = dotIndicator;
        this.btnContinue = btnContinue;
        this.pbLoadingIntro = pbLoadingIntro;
        this.clsAdHolder = clsAdHolder;
        this.flAdView = flAdView;
        this.bottomDummyView = bottomDummyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied, since LayoutInflater
        // has no container to build params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding by hand keeps the inflated root, not the parent, as the
        // view that bind receives.
        View root = inflater.inflate(R.layout.activity_introduce, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntroduceBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it names the view that was missing.
        int id = 0;
        missingId: {
            id = R.id.viewPager;
            // Searches the root's children and their descendants, but not the root itself.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.dotIndicator;
            DotsIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotIndicator == null) {
                break missingId;
            }
            id = R.id.btnContinue;
            TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            id = R.id.pbLoadingIntro;
            ProgressBar pbLoadingIntro = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadingIntro == null) {
                break missingId;
            }
            id = R.id.clsAdHolder;
            ConstraintLayout clsAdHolder = ViewBindings.findChildViewById(rootView, id);
            if (clsAdHolder == null) {
                break missingId;
            }
            id = R.id.flAdView;
            FrameLayout flAdView = ViewBindings.findChildViewById(rootView, id);
            if (flAdView == null) {
                break missingId;
            }
            id = R.id.bottomDummyView;
            View bottomDummyView = ViewBindings.findChildViewById(rootView, id);
            if (bottomDummyView == null) {
                break missingId;
            }
            // Reached only when all seven views were found; the cast throws if the root is not a
            // ConstraintLayout.
            return new ActivityIntroduceBinding((ConstraintLayout) rootView, viewPager, dotIndicator, btnContinue, pbLoadingIntro, clsAdHolder, flAdView, bottomDummyView);
        }
        // getResourceName gives the full name in the form package:id/entry, for example ending in
        // id/btnContinue, for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
