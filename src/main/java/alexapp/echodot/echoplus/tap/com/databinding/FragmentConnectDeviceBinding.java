/*
 * Binds the fragment_connect_device tree: a LinearLayout root holding two Buttons and a
 * NumberPicker, exposed as final fields. Both inflate overloads end in bind, which looks up each
 * child in a fixed order and builds the binding only when all three are present, so a returned
 * binding never holds a null view. The constructor is private, so bind is the only way to build
 * one.
 */
package alexapp.echodot.echoplus.tap.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alexapp.echodot.echoplus.tap.com.R;

/** View binding of layout fragment_connect_device. */
public final class FragmentConnectDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final NumberPicker pickerView;

    private FragmentConnectDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
                                         @NonNull Button btnNext, @NonNull NumberPicker pickerView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.pickerView = pickerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_connect_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectDeviceBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so when a lookup fails the nested ifs fall through
        // with id naming the first missing view; for example, btnBack found and btnNext absent
        // leaves id at R.id.btnNext, and pickerView is never searched.
        int id = R.id.btnBack;
        Button btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext != null) {
                id = R.id.pickerView;
                NumberPicker pickerView = ViewBindings.findChildViewById(rootView, id);
                if (pickerView != null) {
                    return new FragmentConnectDeviceBinding((LinearLayout) rootView, btnBack, btnNext, pickerView);
                }
            }
        }
        // Reached only on failure; the resource name turns the numeric id into a readable name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
