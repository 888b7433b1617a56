/*
 * One listener serves both long-press targets of a recent phrase and hands the item to the
 * adapter's onItemLongClick only when no selection is active.
 */
package unnamed

import android.view.View
import com.base.a239_alexanew.presentation.translate.TranslateRecentAdapter
import com.domain.models.TranslateRecent

/**
 * Long press on a recent phrase (on the row, [source] 0, or on its card, [source] 1; both act the
 * same): outside selection mode it enters selection mode with this item selected.
 */
class RecentLongClickListener(
    private val adapter: TranslateRecentAdapter,
    private val recent: TranslateRecent,
    private val source: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        if (!adapter.selectionMode) {
            adapter.onItemLongClick.invoke(recent)
        }
        // Always true, so the press is consumed and no click follows it, even in selection mode
        // where nothing else happens.
        return true
    }
}
