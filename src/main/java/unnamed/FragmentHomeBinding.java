/*
 * Ties fragment_home to typed fields for the voice assistant, setting, command and setup buttons
 * and the view pager. The constructor is private, so callers go through inflate, which creates the
 * view tree, optionally adds it to parent and calls bind. bind runs the lookups in order inside a
 * labeled block. The first missing view breaks out of the block to the single throw at the end.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

/** View binding of layout fragment_home. */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The root is private; getRoot returns it with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnVoiceAssistant;
    @NonNull
    public final TextView btnSetting;
    @NonNull
    public final TextView btnCommand;
    @NonNull
    public final TextView btnSetup;
    @NonNull
    public final ViewPager2 viewPager;

    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnVoiceAssistant, @NonNull TextView btnSetting, @NonNull TextView btnCommand, @NonNull TextView btnSetup, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnVoiceAssistant = btnVoiceAssistant;
        this.btnSetting = btnSetting;
        this.btnCommand = btnCommand;
        this.btnSetup = btnSetup;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the new tree is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here even when the caller asks to attach, and the tree is added
        // by addView below instead. That way inflate returns the layout's root, which bind needs,
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the missing view; the
        // starting 0 is overwritten before any break.
        int id = 0;
        missingId: {
            id = R.id.btnVoiceAssistant;
            TextView btnVoiceAssistant = ViewBindings.findChildViewById(rootView, id);
            if (btnVoiceAssistant == null) {
                break missingId;
            }
            id = R.id.btnSetting;
            TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }
            id = R.id.btnCommand;
            TextView btnCommand = ViewBindings.findChildViewById(rootView, id);
            if (btnCommand == null) {
                break missingId;
            }
            id = R.id.btnSetup;
            TextView btnSetup = ViewBindings.findChildViewById(rootView, id);
            if (btnSetup == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            return new FragmentHomeBinding((LinearLayout) rootView, btnVoiceAssistant, btnSetting, btnCommand, btnSetup, viewPager);
        }
        // This is reached only by a break. For example, if btnSetup is absent, id is R.id.btnSetup
        // and its resource name goes into the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
