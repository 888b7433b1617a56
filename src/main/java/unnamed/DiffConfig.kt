/*
 * Supplies the one DiffUtil callback that the language picker list uses to compare its header rows
 * and country rows.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

/** Diff rules of the language picker list. */
object DiffConfig {
    /**
     * Countries are the same row when their language codes match, headers when their titles
     * match. A change of the selection alone gives the payload TRUE, so only the check mark is
     * rebound.
     */
    @JvmField
    val ITEM_CALLBACK: DiffUtil.ItemCallback<AdapterItem> = object : DiffUtil.ItemCallback<AdapterItem>() {
        // A country row and a header row are never the same item, so a change of row type shows as
        // a removal plus an insertion.
        override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean = when {
            oldItem is CountryItem && newItem is CountryItem -> oldItem.country.langCode == newItem.country.langCode
            oldItem is HeaderItem && newItem is HeaderItem -> oldItem.titleRes == newItem.titleRes
            else -> false
        }

        override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean = oldItem == newItem

        // The old country, with its selection replaced by the new one's, is compared with the new
        // country, and equality means only isSelected changed. A row going from unselected to
        // selected with the same name and code gives true; a changed name gives null, so the whole
        // row is rebound.
        override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? =
            if (oldItem is CountryItem && newItem is CountryItem &&
                oldItem.country.copy(isSelected = newItem.country.isSelected) == newItem.country
            ) true else null
    }
}
