/*
 * Binds one command row: the card and its favourite button each get a click listener for the item.
 * The text shows the command as a quoted Alexa phrase, and the button's selected state mirrors the
 * favourite flag.
 */
package com.base.a239_alexanew.presentation.commandDetail;

import com.domain.models.CommandItem;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.BaseViewHolder;
import unnamed.CommandItemBinding;
import unnamed.CommandItemListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListEntry;
import unnamed.ListItem;
import unnamed.ViewExtensions;

public final class CommandItemVH extends BaseViewHolder {
    public final CommandItemBinding binding;
    public final CommandItemListener listener;

    public CommandItemVH(CommandItemListener listener, CommandItemBinding binding) {
        super((MaterialCardView) binding.root);
        this.listener = listener;
        this.binding = binding;
    }

    @Override
    public final void bind(ListEntry item) {
        // Entries that are not ListItem leave the views untouched.
        if (item instanceof ListItem) {
            CommandItem commandItem = (CommandItem) ((ListItem) item).item;
            CommandItemBinding commandItemBinding = this.binding;
            MaterialCardView root = (MaterialCardView) commandItemBinding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            CommandItemListener commandItemListener = this.listener;
            // Listeners are set again on each bind so they refer to the item just bound.
            ViewExtensions.setOnClick(root, new CommandItemClickListener(commandItemListener, commandItem));
            MaterialButton btnFavorite = (MaterialButton) commandItemBinding.btnFavorite;
            Intrinsics.checkNotNullExpressionValue(btnFavorite, "btnFavorite");
            // The text then has its backslashes stripped and is wrapped in quotes, so a command
            // play music\ shows as "Alexa, play music" with the quotes included.
            ViewExtensions.setOnClick(btnFavorite, new CommandItemSecondaryClickListener(commandItemListener, commandItem));
            ((MaterialTextView) commandItemBinding.textCommand).setText("\"Alexa, " + commandItem.getCommand().replace("\\", "") + "\"");
            ((MaterialButton) commandItemBinding.btnFavorite).setSelected(commandItem.isFavorite());
        }
    }
}
