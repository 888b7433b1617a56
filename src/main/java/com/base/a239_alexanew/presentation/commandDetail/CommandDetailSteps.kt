/*
 * Wraps the command-detail screen's combine steps as suspend function objects. One marks
 * favourites among a category's commands, and another places native ads among the command rows.
 * The speak helper passes the caller's failure callback on as the repository's onFailure.
 */
package com.base.a239_alexanew.presentation.commandDetail

import com.domain.models.Command
import com.domain.models.CommandItem
import com.google.android.gms.ads.nativead.NativeAd
import unnamed.ListRow
import unnamed.TranslateRepository

/** Marks the category's commands that are stored as favourites (see [commandItemsWithFavorites]). */
class FavoritesCombiner(private val category: Command) :
    suspend (List<CommandItem>, List<CommandItem>) -> List<CommandItem> {
    /**
     * Calls commandItemsWithFavorites with the category fixed at construction, so the object fits
     * wherever a two-list combine function is expected.
     */
    override suspend fun invoke(items: List<CommandItem>, favorites: List<CommandItem>): List<CommandItem> =
        commandItemsWithFavorites(category, items, favorites)
}

/** Places the native ads among the command rows (see [CommandItemsWithAds.combine]). */
class AdsCombiner : suspend (List<CommandItem>, List<NativeAd>) -> List<ListRow> {
    /**
     * Holds no state; each call hands both lists to CommandItemsWithAds.combine.
     */
    override suspend fun invoke(items: List<CommandItem>, ads: List<NativeAd>): List<ListRow> =
        CommandItemsWithAds.combine(items, ads)
}

/** Speaks [text]; [onNotSuccess] runs when text-to-speech cannot speak it. */
fun TranslateRepository.speak(text: String, onNotSuccess: () -> Unit) = speak(text = text, onFailure = onNotSuccess)
