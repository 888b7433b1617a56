/*
 * Tells RecyclerView's DiffUtil how recent-phrase rows relate between two lists, so that only
 * changed rows rebind.
 */
package com.base.a239_alexanew.presentation.translate

import androidx.recyclerview.widget.DiffUtil
import com.domain.models.TranslateRecent

/**
 * Diffing of the recent phrases: the same row is the same id. A change of the selection alone
 * gives the payload TRUE, so the adapter only refreshes the check icon.
 */
object TranslateRecentDiffCallback : DiffUtil.ItemCallback<TranslateRecent>() {
    /**
     * Identity comes from the id alone, so a row whose text changes is updated in place and not
     * removed and re-added.
     */
    override fun areItemsTheSame(oldItem: TranslateRecent, newItem: TranslateRecent): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TranslateRecent, newItem: TranslateRecent): Boolean =
        oldItem == newItem && oldItem.isSelected == newItem.isSelected

    /**
     * For example, if old is unselected and new is selected with all else equal, old copied with
     * the new flag equals new, so the payload is true. If the text also differs, the payload is
     * null and the whole row rebinds.
     */
    override fun getChangePayload(oldItem: TranslateRecent, newItem: TranslateRecent): Any? =
        if (oldItem.copy(isSelected = newItem.isSelected) == newItem) true else null
}
