/*
 * Groups the views of the exit dialog layout in one object: the root, the cancel and exit buttons,
 * the ad container and a progress bar. It has no inflate or bind method. Whoever builds it passes
 * views already found in the inflated layout, and getRoot returns that root as a plain View.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of layout dialog_exit_app (ExitAppDialog looks the views up itself). */
public final class ExitAppBinding implements ViewBinding {
    /**
     * The root is private, so callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnCancel;
    @NonNull
    public final MaterialButton btnExit;
    @NonNull
    public final FrameLayout flAdView;
    @NonNull
    public final ProgressBar progressBar;

    public ExitAppBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel,
                          @NonNull MaterialButton btnExit, @NonNull FrameLayout flAdView,
                          @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnExit = btnExit;
        this.flAdView = flAdView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
