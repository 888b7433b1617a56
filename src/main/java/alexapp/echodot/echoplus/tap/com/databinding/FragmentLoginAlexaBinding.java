/*
 * Binds fragment_login_alexa, a LinearLayout root holding the tvLogin text and the btnBack image.
 * inflate inflates and then calls bind, which checks tvLogin before btnBack and throws naming
 * whichever is missing first. There are no nullness annotations here; the checks in bind are what
 * make the fields non-null.
 */
package alexapp.echodot.echoplus.tap.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import alexapp.echodot.echoplus.tap.com.R;

/** View binding of fragment_login_alexa (voice assistant sign-in screen). */
public final class FragmentLoginAlexaBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvLogin;
    public final ImageView btnBack;

    private FragmentLoginAlexaBinding(LinearLayout rootView, TextView tvLogin, ImageView btnBack) {
        this.rootView = rootView;
        this.tvLogin = tvLogin;
        this.btnBack = btnBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLoginAlexaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLoginAlexaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login_alexa, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLoginAlexaBinding bind(View rootView) {
        // View.findViewById also matches the root itself, so a root carrying this id would satisfy
        // the check.
        TextView tvLogin = rootView.findViewById(R.id.tvLogin);
        if (tvLogin == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvLogin));
        }
        ImageView btnBack = rootView.findViewById(R.id.btnBack);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnBack));
        }
        // The cast comes after both lookups, so a non-LinearLayout root fails only once both
        // children are found.
        return new FragmentLoginAlexaBinding((LinearLayout) rootView, tvLogin, btnBack);
    }
}
