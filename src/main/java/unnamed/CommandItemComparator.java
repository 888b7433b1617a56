/*
 * Diff callback for list rows. Plain items are the same item when their wrapped items are equal,
 * and show the same content when the wrapped Command names match. Keyed items use only the key for
 * both checks. Any other pair, including one plain and one keyed row, falls back to equality of
 * the rows themselves.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.domain.models.Command;

public final class CommandItemComparator extends DiffCallback {
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        ListRow a = (ListRow) obj;
        ListRow b = (ListRow) obj2;

        if (a instanceof ListItem && b instanceof ListItem) {
            return Intrinsics.areEqual(((ListItem) a).item, ((ListItem) b).item);
        }
        if (a instanceof KeyedListItem && b instanceof KeyedListItem) {
            return Intrinsics.areEqual(((KeyedListItem) a).key, ((KeyedListItem) b).key);
        }
        return Intrinsics.areEqual(a, b);
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        ListRow a = (ListRow) obj;
        ListRow b = (ListRow) obj2;

        if (a instanceof ListItem && b instanceof ListItem) {
            // Content is judged by name alone, so two Commands that differ only in other fields
            // are reported as having the same content.
            return Intrinsics.areEqual(((Command) ((ListItem) a).item).getName(), ((Command) ((ListItem) b).item).getName());
        }
        if (a instanceof KeyedListItem && b instanceof KeyedListItem) {
            return Intrinsics.areEqual(((KeyedListItem) a).key, ((KeyedListItem) b).key);
        }
        return Intrinsics.areEqual(a, b);
    }
}
