/*
 * Binds the theme picker layout. inflate builds the view tree, adds it to a parent if asked, and
 * hands it to bind, which looks up the seven required children and wraps them with the root
 * LinearLayout. A missing child stops binding with a NullPointerException naming that child's
 * resource, so a layout edit that drops or renames one of these ids fails at inflation rather than
 * at first use.
 */
package unnamed;

import alexapp.echodot.echoplus.tap.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout activity_theme. */
public final class ActivityThemeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTheme;
    @NonNull
    public final CardView cvTheme;
    @NonNull
    public final TextView tvLight;
    @NonNull
    public final RadioButton rbLight;
    @NonNull
    public final TextView tvDark;
    @NonNull
    public final RadioButton rbDark;
    @NonNull
    public final TextView btnApply;

    private ActivityThemeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTheme, @NonNull CardView cvTheme, @NonNull TextView tvLight, @NonNull RadioButton rbLight, @NonNull TextView tvDark, @NonNull RadioButton rbDark, @NonNull TextView btnApply) {
        this.rootView = rootView;
        this.tvTheme = tvTheme;
        this.cvTheme = cvTheme;
        this.tvLight = tvLight;
        this.rbLight = rbLight;
        this.tvDark = tvDark;
        this.rbDark = rbDark;
        this.btnApply = btnApply;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: the root has no parent, and its layout_* attributes are not applied
        // against one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, because inflate with attach true returns the parent
        // rather than the layout root that bind needs. When attaching, the root is added by hand
        // below.
        View root = inflater.inflate(R.layout.activity_theme, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThemeBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the first
        // view found missing. The 0 is overwritten before any lookup runs.
        int id = 0;
        missingId: {
            id = R.id.tvTheme;
            // findChildViewById searches the descendants of rootView. Each null result breaks out
            // of the labeled block to the error below, skipping the later lookups.
            TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
            if (tvTheme == null) {
                break missingId;
            }
            id = R.id.cvTheme;
            CardView cvTheme = ViewBindings.findChildViewById(rootView, id);
            if (cvTheme == null) {
                break missingId;
            }
            id = R.id.tvLight;
            TextView tvLight = ViewBindings.findChildViewById(rootView, id);
            if (tvLight == null) {
                break missingId;
            }
            id = R.id.rbLight;
            RadioButton rbLight = ViewBindings.findChildViewById(rootView, id);
            if (rbLight == null) {
                break missingId;
            }
            id = R.id.tvDark;
            TextView tvDark = ViewBindings.findChildViewById(rootView, id);
            if (tvDark == null) {
                break missingId;
            }
            id = R.id.rbDark;
            RadioButton rbDark = ViewBindings.findChildViewById(rootView, id);
            if (rbDark == null) {
                break missingId;
            }
            id = R.id.btnApply;
            TextView btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeed. rootView must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new ActivityThemeBinding((LinearLayout) rootView, tvTheme, cvTheme, tvLight, rbLight, tvDark, rbDark, btnApply);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
