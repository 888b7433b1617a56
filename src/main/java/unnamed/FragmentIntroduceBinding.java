/*
 * Ties fragment_introduce to typed fields for an image, a title and a subtitle. inflate creates
 * the tree without attaching it, adds it to parent only when asked, and calls bind. bind is the
 * only way to build the binding, because the constructor is private. It looks up the three views
 * in order inside a labeled block and breaks out at the first missing one, and the throw after the
 * block names that view through id.
 */
package unnamed;

import alexapp.echodot.echoplus.tap.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout fragment_introduce. */
public final class FragmentIntroduceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgOnboard;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubTitle;

    private FragmentIntroduceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgOnboard, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle) {
        this.rootView = rootView;
        this.imgOnboard = imgOnboard;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the return value the layout's own root, which bind casts to
        // LinearLayout; attaching is left to the addView below.
        View root = inflater.inflate(R.layout.fragment_introduce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntroduceBinding bind(@NonNull View rootView) {
        // Each lookup writes its id here first, so whichever break fires leaves the missing view's
        // id behind for the message.
        int id = 0;
        missingId: {
            id = R.id.imgOnboard;
            ImageView imgOnboard = ViewBindings.findChildViewById(rootView, id);
            if (imgOnboard == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }
            // This is reached only when all three views were found; the root must be a
            // LinearLayout, or the cast throws.
            return new FragmentIntroduceBinding((LinearLayout) rootView, imgOnboard, tvTitle, tvSubTitle);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
