package unnamed

import com.domain.models.TranslateRecent

/** A change to the selection of the recent phrases. */
sealed class SelectionAction {
    /** Flips the selection of one item. */
    data class Toggle(val item: TranslateRecent) : SelectionAction()

    /** Selects every item, or clears them all when all are already selected. */
    data object SelectAll : SelectionAction()

    /** Clears every selection. */
    data object ClearAll : SelectionAction()
}
