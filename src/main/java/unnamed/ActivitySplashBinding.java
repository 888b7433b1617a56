/*
 * Inflates the splash layout and pairs its root ConstraintLayout with its one required child,
 * bottomDummyView. If the layout lacks that child, inflate fails at once with a
 * NullPointerException that names the child's resource.
 */
package unnamed;

import alexapp.echodot.echoplus.tap.com.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View bottomDummyView;

    public ActivitySplashBinding(ConstraintLayout constraintLayout, View view) {
        this.rootLayout = constraintLayout;
        this.bottomDummyView = view;
    }

    /**
     * Returns the ConstraintLayout, never bottomDummyView.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /** Binding of layout activity_splash (the splash screen). */
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are not resolved against one, and
        // the caller places the root itself.
        View root = inflater.inflate(R.layout.activity_splash, null, false);
        View bottomDummyView = ViewBindings.findChildViewById(root, R.id.bottomDummyView);
        if (bottomDummyView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.bottomDummyView)));
        }
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ActivitySplashBinding((ConstraintLayout) root, bottomDummyView);
    }
}
