/*
 * Binds fragment_language_picker: a LinearLayout root with a close ImageView, a SearchView and a
 * RecyclerView. inflate leads to bind, which fetches each child through the shared require helper
 * in the order close button, search bar, list, and stops at the first one that is absent. Unlike
 * bind, the public constructor takes its views as given and looks nothing up.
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

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of {@code R.layout.fragment_language_picker}. */
public final class FragmentLanguagePickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final SearchView searchBar;
    @NonNull
    public final RecyclerView rvLanguage;

    public FragmentLanguagePickerBinding(LinearLayout root, ImageView btnClose, SearchView searchBar, RecyclerView rvLanguage) {
        this.root = root;
        this.btnClose = btnClose;
        this.searchBar = searchBar;
        this.rvLanguage = rvLanguage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentLanguagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLanguagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_language_picker, parent, false);
        // With attachToParent true but no parent, the view is simply left unattached and is still
        // bound.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentLanguagePickerBinding bind(@NonNull View rootView) {
        ImageView btnClose = require(rootView, R.id.btn_close);
        SearchView searchBar = require(rootView, R.id.search_bar);
        RecyclerView rvLanguage = require(rootView, R.id.rv_language);
        return new FragmentLanguagePickerBinding((LinearLayout) rootView, btnClose, searchBar, rvLanguage);
    }

    /**
     * T is inferred from the variable the result is assigned to, so a view of the wrong class
     * passes the null check and fails with ClassCastException at the assignment in bind.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
