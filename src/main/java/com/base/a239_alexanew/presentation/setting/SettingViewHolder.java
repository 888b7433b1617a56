/*
 * Binds one settings row: the whole row gets a click listener carrying the item to the adapter,
 * and the title text and leading icon come from the item's model, resolved with the adapter's
 * context resources. Any item that is not a SettingItem makes bind throw.
 */
package com.base.a239_alexanew.presentation.setting;

import android.content.res.Resources;

import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;
import unnamed.SettingAdapter;
import unnamed.SettingBinding;
import unnamed.SettingItem;
import unnamed.SettingItemViewHolder;
import unnamed.SettingListItem;
import unnamed.ViewExtensions;

public final class SettingViewHolder extends SettingItemViewHolder {
    public final SettingAdapter listener;
    public final SettingBinding binding;

    public SettingViewHolder(SettingAdapter settingAdapter, SettingBinding binding) {
        super(rootOf(binding));
        listener = settingAdapter;
        this.binding = binding;
    }

    private static MaterialTextView rootOf(SettingBinding binding) {
        MaterialTextView root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void bind(SettingListItem item) {
        // Only SettingItem rows are accepted; every other row type takes the throwing branch.
        if (item instanceof SettingItem) {
            SettingItem settingItem = (SettingItem) item;
            SettingBinding binding = this.binding;

            MaterialTextView root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

            ViewExtensions.setOnClick(root, new SettingItemClickListener(listener, settingItem));
            Resources resources = listener.context.getResources();
            SettingModel model = settingItem.model;
            // getTitle is a string resource id; an id that doesn't exist makes getString throw
            // Resources.NotFoundException.
            String title = resources.getString(model.getTitle());
            MaterialTextView titleView = binding.title;
            titleView.setText(title);
            // The icon goes in the start slot only; 0 for top, right and bottom means no drawable
            // there, and the drawable keeps its own intrinsic size.
            titleView.setCompoundDrawablesWithIntrinsicBounds(model.getIcon(), 0, 0, 0);

        } else {
            String message = SettingViewHolder.class.getSimpleName() + "::bind only accept " + SettingItem.class.getSimpleName() + ", but item=" + item;
            throw new IllegalStateException(message.toString());
        }
    }
}
