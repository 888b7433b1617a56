package unnamed;

import java.util.List;

/**
 * Access to a repeated (list) field of a message object, given the field's memory offset (the
 * datastore protobuf runtime keeps its own ListFieldSchema package-private).
 */
public abstract class ListFieldAccessor {
    /** The argument is unused. */
    protected ListFieldAccessor(int unused) {
    }

    /** Makes the list at offset in message read-only. */
    public abstract void makeImmutable(Object message, long offset);

    /** Appends the list at offset in other to the list at offset in message. */
    public abstract void mergeList(Object message, Object other, long offset);

    /** The list at offset in message, replaced by a mutable copy first if it is read-only. */
    public abstract List mutableListAt(Object message, long offset);
}
