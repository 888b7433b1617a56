package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/* loaded from: classes.dex */
public final class LayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View contentView;

    public LayoutBinding(ConstraintLayout constraintLayout, View view) {
        this.rootLayout = constraintLayout;
        this.contentView = view;
    }

    /**
     * Returns the ConstraintLayout, never contentView.
     */
    @Override // unnamed.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
