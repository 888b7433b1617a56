/*
 * Narrows the return type of mutableCopyWithCapacity, so copying such a list gives a CopyableList
 * without a cast.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.Internal;

/**
 * A protobuf repeated-field list (the datastore protobuf runtime's {@link Internal.ProtobufList})
 * whose copies stay of this type.
 */
public interface CopyableList<E> extends Internal.ProtobufList<E> {
    @Override
    CopyableList<E> mutableCopyWithCapacity(int capacity);
}
