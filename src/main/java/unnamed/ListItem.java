/*
 * Wrapper for a single list entry whose equality and hash depend only on the wrapped item, so
 * wrappers of equal items are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ListItem extends ListEntry {
    public final Object item;

    public ListItem(Object item) {
        super(0);
        this.item = item;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the other object must be a ListItem with
        // an equal item, and two null items count as equal.
        if (this != obj) {
            if (!(obj instanceof ListItem)) {
                return false;
            }

            ListItem other = (ListItem) obj;
            if (!Intrinsics.areEqual(this.item, other.item)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A null item hashes to 0, which matches equals treating two nulls as equal.
        int result = 0;
        if (this.item != null) {
            result = this.item.hashCode();
        }

        return result;
    }

    @Override
    public final String toString() {
        return "Item(item=" + this.item + ')';
    }
}
