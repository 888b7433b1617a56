/*
 * Returns favorites unchanged for the command named "favorite"; otherwise sets isFavorite in place
 * on each item whose command matches a favorite's.
 */
package com.base.a239_alexanew.presentation.commandDetail

import com.domain.models.Command
import com.domain.models.CommandItem

fun commandItemsWithFavorites(
    command: Command,
    items: List<CommandItem>,
    favorites: List<CommandItem>
) = if (command.name == "favorite") favorites else items.map { commandItem ->
    commandItem.isFavorite = favorites.map { it.command }.contains(commandItem.command)
    commandItem
}
