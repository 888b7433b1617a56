/*
 * Binds the language picker layout activity_language. inflate inflates it unattached and adds it
 * to the parent when asked. bind then looks up the list and the apply button, throwing a
 * NullPointerException named after the first missing ID. The root must be a LinearLayout, because
 * bind casts it.
 */
package unnamed;

import alexapp.echodot.echoplus.tap.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout activity_language. */
public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvLanguage;
    @NonNull
    public final TextView btnApply;

    private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLanguage, @NonNull TextView btnApply) {
        this.rootView = rootView;
        this.rvLanguage = rvLanguage;
        this.btnApply = btnApply;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after the break it names the missing view.
        int id = 0;
        missingId: {
            id = R.id.rvLanguage;
            RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguage == null) {
                break missingId;
            }
            id = R.id.btnApply;
            TextView btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }
            // Both views were found. The cast throws if the root is not a LinearLayout.
            return new ActivityLanguageBinding((LinearLayout) rootView, rvLanguage, btnApply);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
