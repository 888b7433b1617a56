/*
 * Handles list fields of message objects, read and written by raw offset through MemoryOffsets. It
 * uses CopyableList's isMutable flag to freeze lists and to copy them before any change.
 */
package unnamed;

import java.util.List;

public final class UnsafeListCopier extends ListFieldAccessor {
    private UnsafeListCopier() {
        super(0);
    }

    @Override // unnamed.ListFieldAccessor
    public final void makeImmutable(Object message, long offset) {
        ((AbstractCopyableList) (CopyableList) MemoryOffsets.getObject(message, offset)).isMutable = false;
    }

    @Override // unnamed.ListFieldAccessor
    public final void mergeList(Object message, Object other, long offset) {
        CopyableList list = (CopyableList) MemoryOffsets.getObject(message, offset);
        List otherList = (CopyableList) MemoryOffsets.getObject(other, offset);
        int size = list.size();
        int otherSize = otherList.size();
        // Elements are appended only when both lists are non-empty; a frozen target is first
        // copied with room for both.
        if (size > 0 && otherSize > 0) {
            if (!((AbstractCopyableList) list).isMutable) {
                list = list.mutableCopyWithCapacity(otherSize + size);
            }
            list.addAll(otherList);
        }
        // When this list is empty the field takes other's list object itself; for example, sizes 0
        // and 3 leave both messages sharing one list.
        MemoryOffsets.putObject(message, offset, size > 0 ? list : otherList);
    }

    @Override // unnamed.ListFieldAccessor
    public final List mutableListAt(Object message, long offset) {
        CopyableList list = (CopyableList) MemoryOffsets.getObject(message, offset);
        if (!((AbstractCopyableList) list).isMutable) {
            int size = list.size();
            // Example: a frozen list of 4 is copied with capacity 8, and an empty one with
            // capacity 10.
            list = list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
            MemoryOffsets.putObject(message, offset, list);
        }
        return list;
    }

    public /* synthetic */ UnsafeListCopier(int unused) {
        this();
    }
}
