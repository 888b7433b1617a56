/*
 * Binds fragment_setup: a LinearLayout root with four MaterialButtons and a RecyclerView. Both
 * inflate overloads end in bind, which resolves every child through require in the order
 * btnEchoDot, btnEcho, btnEchoPlus, btnEchoTap, rvSetup, and throws at the first one missing. The
 * public constructor bypasses those lookups and stores whatever it is given.
 */
package alexapp.echodot.echoplus.tap.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alexapp.echodot.echoplus.tap.com.R;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/** View binding of {@code R.layout.fragment_setup}. */
public final class FragmentSetupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialButton btnEchoDot;
    @NonNull
    public final MaterialButton btnEcho;
    @NonNull
    public final MaterialButton btnEchoPlus;
    @NonNull
    public final MaterialButton btnEchoTap;
    @NonNull
    public final RecyclerView rvSetup;

    public FragmentSetupBinding(LinearLayout root, MaterialButton btnEchoDot, MaterialButton btnEcho, MaterialButton btnEchoPlus, MaterialButton btnEchoTap, RecyclerView rvSetup) {
        this.root = root;
        this.btnEchoDot = btnEchoDot;
        this.btnEcho = btnEcho;
        this.btnEchoPlus = btnEchoPlus;
        this.btnEchoTap = btnEchoTap;
        this.rvSetup = rvSetup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_setup, parent, false);
        // A null parent skips attaching instead of failing, which leaves the caller to add the
        // returned root.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentSetupBinding bind(@NonNull View rootView) {
        // Order matters only for the message: a layout missing btn_echo and rv_setup reports
        // btn_echo, because the later lookups never run.
        MaterialButton btnEchoDot = require(rootView, R.id.btn_echo_dot);
        MaterialButton btnEcho = require(rootView, R.id.btn_echo);
        MaterialButton btnEchoPlus = require(rootView, R.id.btn_echo_plus);
        MaterialButton btnEchoTap = require(rootView, R.id.btn_echo_tap);
        RecyclerView rvSetup = require(rootView, R.id.rv_setup);
        return new FragmentSetupBinding((LinearLayout) rootView, btnEchoDot, btnEcho, btnEchoPlus, btnEchoTap, rvSetup);
    }

    /**
     * findChildViewById searches beneath the root. T comes from the assignment target, so a view
     * of another class fails with ClassCastException at the assignment in bind.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
