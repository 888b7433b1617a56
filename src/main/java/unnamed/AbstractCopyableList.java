/*
 * A base list that starts mutable and can be frozen once through makeImmutable. isModifiable
 * reports the flag, so subclasses can check it before any write.
 */
package unnamed;

import java.util.AbstractList;

/**
 * A {@link CopyableList} that stays mutable until {@link #makeImmutable()} clears
 * {@link #isMutable} (the datastore protobuf runtime keeps its own AbstractProtobufList
 * package-private).
 */
public abstract class AbstractCopyableList<E> extends AbstractList<E> implements CopyableList<E> {
    public boolean isMutable = true;

    @Override
    public final void makeImmutable() {
        isMutable = false;
    }

    @Override
    public boolean isModifiable() {
        return isMutable;
    }
}
