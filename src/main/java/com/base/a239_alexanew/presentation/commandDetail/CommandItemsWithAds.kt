/*
 * Wraps each command item as a list row and inserts up to three native-ad rows, reusing the ads in
 * turn when there are fewer.
 */
package com.base.a239_alexanew.presentation.commandDetail

import com.domain.models.CommandItem
import com.google.android.gms.ads.nativead.NativeAd
import unnamed.AdItem
import unnamed.ListItem
import unnamed.ListRow

object CommandItemsWithAds {
    suspend fun combine(items: List<CommandItem>, ads: List<NativeAd>): List<ListRow> {
        val target = items.map { ListItem(it) }
        val adWrappers = ads.map { AdItem(it) }

        val result = ArrayList<ListRow>(target)

        if (adWrappers.isEmpty() || target.isEmpty()) {
            return result.toList()
        }

        val velocity = 4 // step between insert positions
        val count = 3 // at most 3 ads are inserted
        // A single item gets its ad appended at index 1; longer lists start at index 2.
        val startFrom = if (target.size < 2) items.size else 2

        var index = startFrom
        var adWindex = 0
        var limit = 0
        // Indices count in the growing list: with 10 items, ads land at 2, 6 and 10.
        while (index <= result.size) {
            if (limit < count) {
                result.add(index = index, element = adWrappers[adWindex])
                limit += 1
            }
            adWindex =
                if (adWindex == (ads.size - 1)) 0 else adWindex + 1 // wraps around the ads
            index += velocity
        }

        return result.toList()
    }
}
