/*
 * Bundles the get-started screen's root, back button, ad container and next text in one object.
 * There is no inflate or bind here: the views are passed in already found, none is checked for
 * null, and getRoot hands back the root as the ConstraintLayout it was given.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of fragment_get_started; TranslateGetStartedFragment looks its views up and builds it.
 */
public final class FragmentGetStartedBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnBack;
    public final FrameLayout frameAds;
    public final TextView tvNext;

    public FragmentGetStartedBinding(ConstraintLayout rootView, MaterialButton btnBack, FrameLayout frameAds, TextView tvNext) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.frameAds = frameAds;
        this.tvNext = tvNext;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
