/*
 * Binds fragment_translate, a LinearLayout root with fifteen required child views: buttons and
 * labels, a RecyclerView, FrameLayout containers and a VisualizerView. Here the lookups live in
 * the private constructor rather than in bind. bind only casts the root and constructs, and the
 * constructor resolves each id through require in declaration order. Either way a returned binding
 * has every field set, and a missing view surfaces as a NullPointerException naming its id.
 */
package alexapp.echodot.echoplus.tap.com.databinding;

import alexapp.echodot.echoplus.tap.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.a239_alexanew.presentation.translate.VisualizerView;

/** Binding of layout fragment_translate (the phrase recording screen). */
public final class FragmentTranslateBinding implements ViewBinding {
    /**
     * The fields have no nullness annotations, but the constructor either sets them all to found
     * views or throws.
     */
    public final LinearLayout root;
    public final ImageView btnBack;
    public final LinearLayout btnLanguage;
    public final ImageView ivFlag;
    public final TextView tvLanguage;
    public final TextView btnDoneSelection;
    public final RecyclerView rvRecentTranslate;
    public final TextView tvListeningResult;
    public final FrameLayout layoutVisualizerView;
    public final VisualizerView visualizerView;
    public final FrameLayout voiceRecordContainer;
    public final ImageView btnRecordTranslate;
    public final LinearLayout selectionView;
    public final TextView btnSelectAll;
    public final TextView btnDelete;
    public final FrameLayout adViewContainer;

    /**
     * The assignments run top to bottom, so the first absent id in this list is the one named; for
     * example, a layout lacking both ivFlag and btnDelete reports ivFlag. A throw here leaves no
     * binding object behind.
     */
    private FragmentTranslateBinding(LinearLayout root) {
        this.root = root;
        this.btnBack = require(root, R.id.btnBack);
        this.btnLanguage = require(root, R.id.btnLanguage);
        this.ivFlag = require(root, R.id.ivFlag);
        this.tvLanguage = require(root, R.id.tvLanguage);
        this.btnDoneSelection = require(root, R.id.btnDoneSelection);
        this.rvRecentTranslate = require(root, R.id.rvRecentTranslate);
        this.tvListeningResult = require(root, R.id.tvListeningResult);
        this.layoutVisualizerView = require(root, R.id.layoutVisualizerView);
        this.visualizerView = require(root, R.id.visualizerView);
        this.voiceRecordContainer = require(root, R.id.voiceRecordContainer);
        this.btnRecordTranslate = require(root, R.id.btnRecordTranslate);
        this.selectionView = require(root, R.id.selectionView);
        this.btnSelectAll = require(root, R.id.btnSelectAll);
        this.btnDelete = require(root, R.id.btnDelete);
        this.adViewContainer = require(root, R.id.adViewContainer);
    }

    /**
     * Static so the constructor can call it while the object is still incomplete; T follows the
     * field it is assigned to.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentTranslateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTranslateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_translate, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentTranslateBinding bind(View view) {
        // The cast runs before any lookup, so a non-LinearLayout root throws ClassCastException
        // rather than the missing-view error.
        return new FragmentTranslateBinding((LinearLayout) view);
    }
}
