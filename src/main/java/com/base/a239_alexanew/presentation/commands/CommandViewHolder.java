/*
 * Binds one command row: the whole row gets a click listener that carries the command to the
 * adapter, the name view shows the command's display name, and the image is loaded from the app's
 * bundled assets through the adapter's request manager, so the adapter acts as both click target
 * and image loader.
 */
package com.base.a239_alexanew.presentation.commands;

import android.net.Uri;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.domain.models.Command;
import com.google.android.material.textview.MaterialTextView;

import unnamed.CommandAdapter;
import unnamed.CommandItemViewHolder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemCommandBinding;
import unnamed.ListItem;
import unnamed.ListRow;
import unnamed.ViewExtensions;

public final class CommandViewHolder extends CommandItemViewHolder {
    public final CommandAdapter listener;
    public final ItemCommandBinding binding;

    public CommandViewHolder(CommandAdapter adapter, ItemCommandBinding binding) {
        super(rootOf(binding));
        this.listener = adapter;
        this.binding = binding;
    }

    private static ConstraintLayout rootOf(ItemCommandBinding binding) {
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void bind(ListRow item) {
        // Rows that are not ListItem are ignored without an error, so a reused holder keeps
        // whatever it showed before.
        if (item instanceof ListItem) {
            Command command = (Command) ((ListItem) item).item;
            ItemCommandBinding binding = this.binding;
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ViewExtensions.setOnClick(root, new CommandClickListener(this.listener, command));
            ((MaterialTextView) binding.name).setText(command.getDisplayName());
            this.listener.requestManager.load(Uri.parse("file:///android_asset/" + command.getImage())).into((ImageView) binding.image);
        }
    }
}
