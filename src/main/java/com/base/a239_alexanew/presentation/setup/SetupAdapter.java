/*
 * List adapter for setup entries, diffed by the callback in DefaultsHolder.INSTANCE that is passed
 * to ListAdapter. setItems hands each new list to submitList. Each row inflates the setup item
 * layout, looks up its icon and name views, and wraps them in a binding. On bind the row gets a
 * click listener carrying the setup and the adapter, shows the setup's title, and loads its icon
 * from the bundled assets with the Glide request manager.
 */
package com.base.a239_alexanew.presentation.setup;

import alexapp.echodot.echoplus.tap.com.R;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import com.domain.models.Setup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.DefaultsHolder;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SetupBinding;
import unnamed.SetupHolderBase;
import unnamed.SetupViewHolder;
import unnamed.ViewExtensions;
import unnamed.ViewFinder;

public final class SetupAdapter extends ListAdapter {
    public final RequestManager requestManager;
    public final Function1<? super Setup, Unit> callback;
    public final LayoutInflater inflater;

    public SetupAdapter(Context context, RequestManager requestManager, Function1<? super Setup, Unit> callback) {
        super(DefaultsHolder.INSTANCE);

        this.requestManager = requestManager;
        this.callback = callback;
        // The inflater is created once from the context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    /** Shows [items] (a new list; the adapter diffs it against the current one). */
    public final void setItems(List<Setup> items) {
        submitList(items);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; a view that already has
        // a parent cannot be added again.
        View view = inflater.inflate(R.layout.item_setup_not_echo_show, parent, false);
        // idx tracks the view being looked up, so the exception names the first missing one:
        // iv_icon if the icon is absent, tv_name if only the name is.
        int idx = R.id.iv_icon;

        ImageView icon = (ImageView) ViewFinder.find(R.id.iv_icon, view);
        if (icon != null) {
            idx = R.id.tv_name;
            TextView name = (TextView) ViewFinder.find(R.id.tv_name, view);
            if (name != null) {
                return new SetupViewHolder(this, new SetupBinding((ConstraintLayout) view, icon, name, 1));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(idx)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the casts to SetupHolderBase and
        // SetupViewHolder hold; a holder of another type would throw ClassCastException.
        SetupHolderBase setupHolder = (SetupHolderBase) holder;
        Intrinsics.checkNotNullParameter(setupHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        Setup setup = (Setup) item;
        SetupViewHolder viewHolder = (SetupViewHolder) setupHolder;
        SetupBinding binding = viewHolder.binding;
        ConstraintLayout root = (ConstraintLayout) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        SetupAdapter adapter = viewHolder.adapter;
        ViewExtensions.setOnClick(root, new SetupVHBindLambda(adapter, setup));
        CharSequence title = setup.getTitle();
        binding.name.setText(title);
        adapter.requestManager.load(Uri.parse("file:///android_asset/" + setup.getIcon())).into((ImageView) binding.icon);
    }
}
