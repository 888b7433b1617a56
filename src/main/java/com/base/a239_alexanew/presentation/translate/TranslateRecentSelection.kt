/*
 * Applies a selection action to the latest recents by flipping isSelected on the items in place,
 * then returns that same list; it is exposed as a withLatestFrom transform.
 */
package com.base.a239_alexanew.presentation.translate

import com.domain.models.TranslateRecent
import unnamed.SelectionAction

private suspend fun handleSelectionAction(
    action: SelectionAction,
    recents: List<TranslateRecent>
): List<TranslateRecent> {
    when (action) {
        is SelectionAction.Toggle -> {
            recents.forEach { recent ->
                if (recent.id == action.item.id) {
                    recent.isSelected = !recent.isSelected
                }
            }
        }

        SelectionAction.SelectAll -> {
            // SelectAll toggles: with 3 of 3 selected every item is cleared, and with 2 of 3 every
            // item is selected; an empty list counts as all selected.
            val allSelected = recents.count { it.isSelected } == recents.size
            recents.forEach { it.isSelected = !allSelected }
        }

        SelectionAction.ClearAll -> {
            recents.forEach { it.isSelected = false }
        }
    }
    return recents
}

/** [handleSelectionAction] as a withLatestFrom transform, for the Java view model. */
@JvmField
val selectionActionStep: suspend (SelectionAction, List<TranslateRecent>) -> List<TranslateRecent> =
    { action, recents -> handleSelectionAction(action, recents) }
