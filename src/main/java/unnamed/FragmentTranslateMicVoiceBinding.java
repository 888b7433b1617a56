/*
 * Ties fragment_translate_mic_voice to typed fields for the enable-permission text and the back
 * button. inflate creates the tree unattached, adds it to parent only when asked, and calls bind;
 * the constructor is private, so bind is the only way in. bind uses View.findViewById on the root,
 * checks each result at once, and throws a NullPointerException naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import alexapp.echodot.echoplus.tap.com.R;

/** View binding of fragment_translate_mic_voice (microphone permission screen). */
public final class FragmentTranslateMicVoiceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvEnablePermission;
    public final ImageView btnBack;

    private FragmentTranslateMicVoiceBinding(LinearLayout rootView, TextView tvEnablePermission, ImageView btnBack) {
        this.rootView = rootView;
        this.tvEnablePermission = tvEnablePermission;
        this.btnBack = btnBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTranslateMicVoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTranslateMicVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The tree is kept unattached so that the returned view is the layout's root, which bind
        // casts to LinearLayout.
        View root = inflater.inflate(R.layout.fragment_translate_mic_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTranslateMicVoiceBinding bind(View rootView) {
        // findViewById also checks the root view itself, not only its children.
        TextView tvEnablePermission = rootView.findViewById(R.id.tvEnablePermission);
        if (tvEnablePermission == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvEnablePermission));
        }
        ImageView btnBack = rootView.findViewById(R.id.btnBack);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnBack));
        }
        return new FragmentTranslateMicVoiceBinding((LinearLayout) rootView, tvEnablePermission, btnBack);
    }
}
