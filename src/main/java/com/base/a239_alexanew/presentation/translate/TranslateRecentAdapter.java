/*
 * Shows recent translation entries in a RecyclerView list adapter. onCreateViewHolder inflates the
 * row layout, checks that its three child views exist and wraps them in a RecentViewHolder tied to
 * this adapter. A full bind sets the row text, builds fresh tap and long-press listeners for both
 * the root and the card, and shows or hides the check icon based on the shared selectionMode flag.
 * A bind whose first payload is Boolean.TRUE only redraws the check icon, so a selection change
 * avoids rebinding the whole row. The three callbacks are stored for the listener helpers; this
 * class never calls them itself.
 */
package com.base.a239_alexanew.presentation.translate;

import alexapp.echodot.echoplus.tap.com.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.domain.models.TranslateRecent;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import androidx.recyclerview.widget.ListAdapter;
import unnamed.DiffCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemTranslateRecentBinding;
import unnamed.RecentLongClickListener;
import unnamed.RecentViewHolder;
import unnamed.ViewExtensions;
import unnamed.ViewFinder;

public final class TranslateRecentAdapter extends ListAdapter {
    public final Function1 onItemClick;
    public final Function1 onItemSelect;
    public final Function1 onItemLongClick;
    public final LayoutInflater inflater;
    /**
     * Read only during a full bind. Flipping it does not change rows already on screen until they
     * are rebound.
     */
    public boolean selectionMode;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        RecentViewHolder viewHolder = (RecentViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // An empty payload list means a full bind. The base RecyclerView.Adapter routes this to
        // the two-argument onBindViewHolder below.
        if (list.isEmpty()) {
            super.onBindViewHolder(viewHolder, i, list);
            return;
        }
        // Only the first payload is checked. For example, [TRUE, x] redraws the icon, while
        // [false] or ["x"] returns without binding anything.
        if (!Intrinsics.areEqual(list.get(0), Boolean.TRUE)) {
            return;
        }
        TranslateRecent selected = (TranslateRecent) getItem(i);
        Intrinsics.checkNotNull(selected);
        ((ImageView) viewHolder.binding.ivSelect).setImageResource(selected.isSelected() ? R.drawable.ic_check : R.drawable.ic_uncheck);
    }

    public TranslateRecentAdapter(Context context, Function1 onItemClick, Function1 onItemSelect, Function1 onItemLongClick) {
        // TranslateRecentDiffCallback.INSTANCE drives item diffing. The inflater is built once per adapter from
        // the given context.
        super(TranslateRecentDiffCallback.INSTANCE);
        this.onItemClick = onItemClick;
        this.onItemSelect = onItemSelect;
        this.onItemLongClick = onItemLongClick;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RecentViewHolder viewHolder = (RecentViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        TranslateRecent recent = (TranslateRecent) item;
        // This is the adapter the holder was created with in onCreateViewHolder, so selectionMode
        // and the listeners see the same instance.
        TranslateRecentAdapter adapter = viewHolder.adapter;
        TranslateRecentActionItemClick actionItemClick = new TranslateRecentActionItemClick(adapter,
                recent);
        ItemTranslateRecentBinding binding = viewHolder.binding;
        LinearLayout root = (LinearLayout) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Listeners are rebuilt on every bind around the current item, so a recycled holder never
        // reports the item it showed before. The root and the card each get their own tap and
        // long-press handlers.
        ViewExtensions.setOnClick(root, new TranslateRecentActionClick1(actionItemClick));
        ((LinearLayout) binding.root).setOnLongClickListener(new RecentLongClickListener(adapter, recent, 0));
        View cardMainView = (MaterialCardView) binding.cardMainView;
        Intrinsics.checkNotNullExpressionValue(cardMainView, "cardMainView");
        ViewExtensions.setOnClick(cardMainView, new TranslateRecentActionClick3(actionItemClick));
        cardMainView.setOnLongClickListener(new RecentLongClickListener(adapter, recent, 1));
        ((MaterialTextView) binding.tvText).setText(recent.getText());
        View ivSelect = (ImageView) binding.ivSelect;
        Intrinsics.checkNotNullExpressionValue(ivSelect, "ivSelect");
        // GONE rather than INVISIBLE, so the icon takes no space outside selection mode.
        ivSelect.setVisibility(!adapter.selectionMode ? View.GONE : View.VISIBLE);
        ((ImageView) binding.ivSelect).setImageResource(recent.isSelected() ? R.drawable.ic_check : R.drawable.ic_uncheck);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only to resolve layout params.
        View view = inflater.inflate(R.layout.item_translate_recent, viewGroup, false);
        // id always holds the view currently being looked up. If cardMainView is found but
        // iv_select is missing, id is R.id.iv_select when the exception is built.
        int id = R.id.card_main_view;
        MaterialCardView cardMainView = (MaterialCardView) ViewFinder.findChildViewById(R.id.card_main_view, view);
        if (cardMainView != null) {
            id = R.id.iv_select;
            ImageView ivSelect = (ImageView) ViewFinder.findChildViewById(R.id.iv_select, view);
            if (ivSelect != null) {
                id = R.id.tv_text;
                MaterialTextView tvText = (MaterialTextView) ViewFinder.findChildViewById(R.id.tv_text, view);
                if (tvText != null) {
                    LinearLayout root = (LinearLayout) view;
                    ItemTranslateRecentBinding binding = new ItemTranslateRecentBinding(root, cardMainView, ivSelect, tvText, 3);
                    return new RecentViewHolder(this, binding);
                }
            }
        }
        // Fails fast with the resource name of the first missing child, not a later
        // NullPointerException during bind.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
