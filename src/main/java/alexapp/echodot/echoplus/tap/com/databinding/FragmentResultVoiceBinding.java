/*
 * Binds fragment_result_voice: a LinearLayout root holding 37 required child views. They split
 * into a voice-result block and a weather block, which has a current reading and a seven-day row
 * of icons and high/low labels. inflate inflates without attaching, optionally adds the root to
 * the parent, and calls bind. bind looks up each id with findViewById in field order and throws on
 * the first one missing, so any binding that exists has all 38 references set. The constructor is
 * private and only stores what bind found, so bind is the sole way in.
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

/** View binding of fragment_result_voice (the assistant's answer: text and image, or a weather card). */
public final class FragmentResultVoiceBinding implements ViewBinding {
    /**
     * The inflated root; bind casts the view it is passed to LinearLayout, so it must be one.
     */
    private final LinearLayout rootView;
    /**
     * Both containers are always bound together; nothing here decides which one is visible, which
     * is left to the code holding the binding.
     */
    public final LinearLayout lnResultVoice;
    public final LinearLayout lnResultWeather;
    /**
     * The fields from tvDate to tvTitleTemparatureLow are one-off views; bind looks up each one
     * once, in exactly this order.
     */
    public final TextView tvDate;
    public final TextView tvTitleResult;
    public final ImageView imgResultAlexaVoice;
    public final TextView tvContent;
    /**
     * imgRecord and imgPlay are only exposed here; any listeners on them belong to the caller.
     */
    public final ImageView imgRecord;
    public final ImageView imgPlay;
    public final ImageView imgClose;
    public final ImageView imgDefault;
    public final ImageView imageAlexa;
    /**
     * imgResultCurrent and tvTemparatureCurrent pair an image with a text and are required like
     * every other field.
     */
    public final ImageView imgResultCurrent;
    public final TextView tvTemparatureCurrent;
    public final TextView tvTitleContentWeather;
    public final TextView tvTitleTemparatureHight;
    public final TextView tvTitleTemparatureLow;
    /**
     * Seven per-day icons, Mon through Sun, one per field; there is no array, so code filling a
     * week must address each field by name.
     */
    public final ImageView imgTemparatureMon;
    public final ImageView imgTemparatureTue;
    public final ImageView imgTemparatureWed;
    public final ImageView imgTemparatureThu;
    public final ImageView imgTemparatureFri;
    public final ImageView imgTemparatureSat;
    public final ImageView imgTemparatureSun;
    /**
     * Fourteen labels, a Hight and a Low for each day from Mon to Sun, in pairs: seven days times
     * two gives the 14 fields.
     */
    public final TextView tvTemparatureMonHight;
    public final TextView tvTemparatureMonLow;
    public final TextView tvTemparatureTueHight;
    public final TextView tvTemparatureTueLow;
    public final TextView tvTemparatureWedHight;
    public final TextView tvTemparatureWedLow;
    public final TextView tvTemparatureThuHight;
    public final TextView tvTemparatureThuLow;
    public final TextView tvTemparatureFriHight;
    public final TextView tvTemparatureFriLow;
    public final TextView tvTemparatureSatHight;
    public final TextView tvTemparatureSatLow;
    public final TextView tvTemparatureSunHight;
    public final TextView tvTemparatureSunLow;

    /**
     * The parameters follow field order exactly. Many adjacent parameters share a type, so
     * swapping two TextViews in the call from bind would still compile but wire labels to the
     * wrong fields.
     */
    private FragmentResultVoiceBinding(LinearLayout rootView, LinearLayout lnResultVoice, LinearLayout lnResultWeather, TextView tvDate, TextView tvTitleResult, ImageView imgResultAlexaVoice, TextView tvContent, ImageView imgRecord, ImageView imgPlay, ImageView imgClose, ImageView imgDefault, ImageView imageAlexa, ImageView imgResultCurrent, TextView tvTemparatureCurrent, TextView tvTitleContentWeather, TextView tvTitleTemparatureHight, TextView tvTitleTemparatureLow, ImageView imgTemparatureMon, ImageView imgTemparatureTue, ImageView imgTemparatureWed, ImageView imgTemparatureThu, ImageView imgTemparatureFri, ImageView imgTemparatureSat, ImageView imgTemparatureSun, TextView tvTemparatureMonHight, TextView tvTemparatureMonLow, TextView tvTemparatureTueHight, TextView tvTemparatureTueLow, TextView tvTemparatureWedHight, TextView tvTemparatureWedLow, TextView tvTemparatureThuHight, TextView tvTemparatureThuLow, TextView tvTemparatureFriHight, TextView tvTemparatureFriLow, TextView tvTemparatureSatHight, TextView tvTemparatureSatLow, TextView tvTemparatureSunHight, TextView tvTemparatureSunLow) {
        // Each argument is stored as it is; non-nullness is established by bind and not checked
        // again here.
        this.rootView = rootView;
        this.lnResultVoice = lnResultVoice;
        this.lnResultWeather = lnResultWeather;
        this.tvDate = tvDate;
        this.tvTitleResult = tvTitleResult;
        this.imgResultAlexaVoice = imgResultAlexaVoice;
        this.tvContent = tvContent;
        this.imgRecord = imgRecord;
        this.imgPlay = imgPlay;
        this.imgClose = imgClose;
        this.imgDefault = imgDefault;
        this.imageAlexa = imageAlexa;
        this.imgResultCurrent = imgResultCurrent;
        this.tvTemparatureCurrent = tvTemparatureCurrent;
        this.tvTitleContentWeather = tvTitleContentWeather;
        this.tvTitleTemparatureHight = tvTitleTemparatureHight;
        this.tvTitleTemparatureLow = tvTitleTemparatureLow;
        this.imgTemparatureMon = imgTemparatureMon;
        this.imgTemparatureTue = imgTemparatureTue;
        this.imgTemparatureWed = imgTemparatureWed;
        this.imgTemparatureThu = imgTemparatureThu;
        this.imgTemparatureFri = imgTemparatureFri;
        this.imgTemparatureSat = imgTemparatureSat;
        this.imgTemparatureSun = imgTemparatureSun;
        this.tvTemparatureMonHight = tvTemparatureMonHight;
        this.tvTemparatureMonLow = tvTemparatureMonLow;
        this.tvTemparatureTueHight = tvTemparatureTueHight;
        this.tvTemparatureTueLow = tvTemparatureTueLow;
        this.tvTemparatureWedHight = tvTemparatureWedHight;
        this.tvTemparatureWedLow = tvTemparatureWedLow;
        this.tvTemparatureThuHight = tvTemparatureThuHight;
        this.tvTemparatureThuLow = tvTemparatureThuLow;
        this.tvTemparatureFriHight = tvTemparatureFriHight;
        this.tvTemparatureFriLow = tvTemparatureFriLow;
        this.tvTemparatureSatHight = tvTemparatureSatHight;
        this.tvTemparatureSatLow = tvTemparatureSatLow;
        this.tvTemparatureSunHight = tvTemparatureSunHight;
        this.tvTemparatureSunLow = tvTemparatureSunLow;
    }

    /**
     * Returns the LinearLayout that bind received, the tree that owns every field above.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout attributes have no container to produce
     * LayoutParams from.
     */
    public static FragmentResultVoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentResultVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given so the root gets LayoutParams from it, but attachToRoot is false, so
        // the returned view is the inflated root itself and not the parent.
        View root = inflater.inflate(R.layout.fragment_result_voice, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every block below follows one pattern: find by id, and on null throw a NullPointerException
     * whose message carries the resource name from getResourceName; the first absent id in this
     * order is the one reported.
     */
    public static FragmentResultVoiceBinding bind(View rootView) {
        // findViewById also tests the root itself, so the root's own id could satisfy a lookup.
        // The assignment target fixes the expected class, and a view of another class throws
        // ClassCastException here instead.
        LinearLayout lnResultVoice = rootView.findViewById(R.id.lnResultVoice);
        if (lnResultVoice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lnResultVoice));
        }
        // The weather container is checked right after the voice container, so a layout lacking
        // both reports lnResultVoice only.
        LinearLayout lnResultWeather = rootView.findViewById(R.id.lnResultWeather);
        if (lnResultWeather == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lnResultWeather));
        }
        // Header and voice-result views follow. If imgRecord and imgPlay were both absent, the
        // message would name imgRecord, since the throw stops bind before imgPlay is searched.
        TextView tvDate = rootView.findViewById(R.id.tvDate);
        if (tvDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvDate));
        }
        TextView tvTitleResult = rootView.findViewById(R.id.tvTitleResult);
        if (tvTitleResult == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitleResult));
        }
        ImageView imgResultAlexaVoice = rootView.findViewById(R.id.imgResultAlexaVoice);
        if (imgResultAlexaVoice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgResultAlexaVoice));
        }
        TextView tvContent = rootView.findViewById(R.id.tvContent);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvContent));
        }
        ImageView imgRecord = rootView.findViewById(R.id.imgRecord);
        if (imgRecord == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgRecord));
        }
        ImageView imgPlay = rootView.findViewById(R.id.imgPlay);
        if (imgPlay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgPlay));
        }
        // A missing imgClose still throws even when every earlier view was found; there is no
        // partial binding, and all found views are discarded with the exception.
        ImageView imgClose = rootView.findViewById(R.id.imgClose);
        if (imgClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgClose));
        }
        ImageView imgDefault = rootView.findViewById(R.id.imgDefault);
        if (imgDefault == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgDefault));
        }
        // Its id is R.id.imageAlexa rather than an img-prefixed name, so renaming the field or the
        // id means editing both this lookup and the layout.
        ImageView imageAlexa = rootView.findViewById(R.id.imageAlexa);
        if (imageAlexa == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageAlexa));
        }
        // imgResultCurrent and tvTemparatureCurrent are checked before the title labels, which
        // keeps field order.
        ImageView imgResultCurrent = rootView.findViewById(R.id.imgResultCurrent);
        if (imgResultCurrent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgResultCurrent));
        }
        TextView tvTemparatureCurrent = rootView.findViewById(R.id.tvTemparatureCurrent);
        if (tvTemparatureCurrent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTemparatureCurrent));
        }
        TextView tvTitleContentWeather = rootView.findViewById(R.id.tvTitleContentWeather);
        if (tvTitleContentWeather == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitleContentWeather));
        }
        // The two column titles come before the daily rows; if the layout renames one, the lookup
        // returns null and the message shows the id bind still expects.
        TextView tvTitleTemparatureHight = rootView.findViewById(R.id.tvTitleTemparatureHight);
        if (tvTitleTemparatureHight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitleTemparatureHight));
        }
        TextView tvTitleTemparatureLow = rootView.findViewById(R.id.tvTitleTemparatureLow);
        if (tvTitleTemparatureLow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitleTemparatureLow));
        }
        // Day icons are checked Mon to Sun, and all of them precede every high/low label, so an
        // absent icon is reported ahead of any absent label.
        ImageView imgTemparatureMon = rootView.findViewById(R.id.imgTemparatureMon);
        if (imgTemparatureMon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgTemparatureMon));
        }
        ImageView imgTemparatureTue = rootView.findViewById(R.id.imgTemparatureTue);
        if (imgTemparatureTue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgTemparatureTue));
        }
        ImageView imgTemparatureWed = rootView.findViewById(R.id.imgTemparatureWed);
        if (imgTemparatureWed == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgTemparatureWed));
        }
        ImageView imgTemparatureThu = rootView.findViewById(R.id.imgTemparatureThu);
        if (imgTemparatureThu == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgTemparatureThu));
        }
        ImageView imgTemparatureFri = rootView.findViewById(R.id.imgTemparatureFri);
        if (imgTemparatureFri == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgTemparatureFri));
        }
        ImageView imgTemparatureSat = rootView.findViewById(R.id.imgTemparatureSat);
        if (imgTemparatureSat == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgTemparatureSat));
        }
        // imgTemparatureSun is the seventh and last icon lookup; the label lookups start after it.
        ImageView imgTemparatureSun = rootView.findViewById(R.id.imgTemparatureSun);
        if (imgTemparatureSun == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgTemparatureSun));
        }
        // Labels are checked day by day, Hight before Low, in the same order as the constructor
        // parameters: 14 lookups, the last being tvTemparatureSunLow.
        TextView tvTemparatureMonHight = rootView.findViewById(R.id.tvTemparatureMonHight);
        if (tvTemparatureMonHight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTemparatureMonHight));
        }
        // Each Low lookup directly follows its day's Hight, so a day missing both labels reports
        // its Hight label.
        TextView tvTemparatureMonLow = rootView.findViewById(R.id.tvTemparatureMonLow);
        if (tvTemparatureMonLow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTemparatureMonLow));
        }
        TextView tvTemparatureTueHight = rootView.findViewById(R.id.tvTemparatureTueHight);
        if (tvTemparatureTueHight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTemparatureTueHight));
        }
        TextView tvTemparatureTueLow = rootView.findViewById(R.id.tvTemparatureTueLow);
        if (tvTemparatureTueLow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTemparatureTueLow));
        }
        TextView tvTemparatureWedHight = rootView.findViewById(R.id.tvTemparatureWedHight);
        if (tvTemparatureWedHight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTemparatureWedHight));
        }
        TextView tvTemparatureWedLow = rootView.findViewById(R.id.tvTemparatureWedLow);
        if (tvTemparatureWedLow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTemparatureWedLow));
        }
        TextView tvTemparatureThuHight = rootView.findViewById(R.id.tvTemparatureThuHight);
        if (tvTemparatureThuHight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTemparatureThuHight));
        }
        // tvTemparatureThuLow is lookup 31 of 37. The 16 single views, 7 icons, the Mon to Wed
        // pairs (6) and ThuHight make 30 views already found before it.
        TextView tvTemparatureThuLow = rootView.findViewById(R.id.tvTemparatureThuLow);
        if (tvTemparatureThuLow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTemparatureThuLow));
        }
        TextView tvTemparatureFriHight = rootView.findViewById(R.id.tvTemparatureFriHight);
        if (tvTemparatureFriHight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTemparatureFriHight));
        }
        TextView tvTemparatureFriLow = rootView.findViewById(R.id.tvTemparatureFriLow);
        if (tvTemparatureFriLow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTemparatureFriLow));
        }
        TextView tvTemparatureSatHight = rootView.findViewById(R.id.tvTemparatureSatHight);
        if (tvTemparatureSatHight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTemparatureSatHight));
        }
        TextView tvTemparatureSatLow = rootView.findViewById(R.id.tvTemparatureSatLow);
        if (tvTemparatureSatLow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTemparatureSatLow));
        }
        TextView tvTemparatureSunHight = rootView.findViewById(R.id.tvTemparatureSunHight);
        if (tvTemparatureSunHight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTemparatureSunHight));
        }
        // This is the last lookup; reaching the return below means all 37 children were found.
        TextView tvTemparatureSunLow = rootView.findViewById(R.id.tvTemparatureSunLow);
        if (tvTemparatureSunLow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTemparatureSunLow));
        }
        // The arguments must line up with the constructor order. Only the root cast can still fail
        // here, with ClassCastException if the root is not a LinearLayout.
        return new FragmentResultVoiceBinding((LinearLayout) rootView, lnResultVoice, lnResultWeather, tvDate, tvTitleResult, imgResultAlexaVoice, tvContent, imgRecord, imgPlay, imgClose, imgDefault, imageAlexa, imgResultCurrent, tvTemparatureCurrent, tvTitleContentWeather, tvTitleTemparatureHight, tvTitleTemparatureLow, imgTemparatureMon, imgTemparatureTue, imgTemparatureWed, imgTemparatureThu, imgTemparatureFri, imgTemparatureSat, imgTemparatureSun, tvTemparatureMonHight, tvTemparatureMonLow, tvTemparatureTueHight, tvTemparatureTueLow, tvTemparatureWedHight, tvTemparatureWedLow, tvTemparatureThuHight, tvTemparatureThuLow, tvTemparatureFriHight, tvTemparatureFriLow, tvTemparatureSatHight, tvTemparatureSatLow, tvTemparatureSunHight, tvTemparatureSunLow);
    }
}
