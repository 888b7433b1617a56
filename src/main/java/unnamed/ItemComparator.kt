/*
 * Sorts recent phrases newest first for display in the list.
 */
package unnamed

import com.domain.models.TranslateRecent

/** Orders the recent phrases newest first (by date, then by id). */
class ItemComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        // Both arguments must be TranslateRecent. Anything else, including null, throws
        // ClassCastException.
        val first = a as TranslateRecent
        val second = b as TranslateRecent
        // The arguments are swapped to get descending order. If the first date is earlier than the
        // second, the result is positive, so the second sorts first.
        val byDate = second.date.compareTo(first.date)
        return if (byDate != 0) byDate else second.id.compareTo(first.id)
    }
}
