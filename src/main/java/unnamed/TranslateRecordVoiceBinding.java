/*
 * Binds the record screen's layout to typed fields. inflate creates the view tree, bind looks up
 * each required child by id and fails at once if one is absent, and the private constructor stores
 * the results. The root view must be a LinearLayout, because bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import alexapp.echodot.echoplus.tap.com.R;

/**
 * View binding of fragment_logo (the record screen). The voice animation is also the loading
 * indicator: a tap plays it ({@link #lottieVoice}) and an answer stops it ({@link #loadingView}).
 */
public final class TranslateRecordVoiceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LottieAnimationView loadingView;
    public final LottieAnimationView lottieVoice;
    public final TextView tvTitleListening;
    public final LinearLayout lnAudio;
    public final FrameLayout frameLayout;
    public final ImageView imgResetAudio;
    public final ImageView imgCloseAudio;
    public final ImageView btnBack;

    private TranslateRecordVoiceBinding(LinearLayout rootView, LottieAnimationView lottieVoice, TextView tvTitleListening,
                                        LinearLayout lnAudio, FrameLayout frameLayout, ImageView imgResetAudio,
                                        ImageView imgCloseAudio, ImageView btnBack) {
        this.rootView = rootView;
        // Both loadingView and lottieVoice are given the lottieVoice argument, so they are one and
        // the same view instance. Playing or stopping either one affects the other.
        this.loadingView = lottieVoice;
        this.lottieVoice = lottieVoice;
        this.tvTitleListening = tvTitleListening;
        this.lnAudio = lnAudio;
        this.frameLayout = frameLayout;
        this.imgResetAudio = imgResetAudio;
        this.imgCloseAudio = imgCloseAudio;
        this.btnBack = btnBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TranslateRecordVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent set to false, so parent only supplies layout params; the
        // view is then added by hand. When attachToParent is true, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.fragment_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TranslateRecordVoiceBinding bind(View rootView) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout. The
        // lookups run in argument order, so the first absent id is the one reported.
        return new TranslateRecordVoiceBinding((LinearLayout) rootView,
                required(rootView, R.id.lottieVoice), required(rootView, R.id.tvTitleListening),
                required(rootView, R.id.lnAudio), required(rootView, R.id.frameLayout),
                required(rootView, R.id.imgResetAudio), required(rootView, R.id.imgCloseAudio),
                required(rootView, R.id.btnBack));
    }

    private static <T extends View> T required(View rootView, int id) {
        // findViewById searches the whole subtree, so a child at any depth is found. T is inferred
        // at each call and is not checked.
        T view = rootView.findViewById(id);
        if (view == null) {
            // The message gives the id's resource name rather than its number, so the absent view
            // can be found in the layout.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
