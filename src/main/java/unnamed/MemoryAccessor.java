/*
 * Base for raw memory readers and writers: each subclass implements the primitive reads and writes
 * on top of the shared unsafe field, and the constructor lets it pass its own Unsafe or fall back
 * to the one MemoryOffsets loads at class initialisation.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * Reads and writes memory through an {@link Unsafe}: by offset within an object, or at an
 * absolute address when the object is null (the datastore protobuf runtime keeps its own
 * UnsafeUtil.MemoryAccessor package-private). A null unsafe means {@link MemoryOffsets#unsafe}.
 */
public abstract class MemoryAccessor {
    public final Unsafe unsafe;

    protected MemoryAccessor(Unsafe unsafe) {
        // Only a null argument reads MemoryOffsets.unsafe, so only then can this constructor
        // trigger that class's initialisation, and its failure when Unsafe cannot be loaded.
        this.unsafe = unsafe != null ? unsafe : MemoryOffsets.unsafe;
    }

    /** Copies length bytes from the absolute address srcOffset into dst. */
    public abstract void copyMemoryToArray(long srcOffset, byte[] dst, long length);

    public abstract boolean readBoolean(Object instance, long offset);

    public abstract byte readByte(Object instance, long offset);

    public abstract byte readRawByte(long address);

    public abstract double readDouble(Object instance, long offset);

    public abstract float readFloat(Object instance, long offset);

    public abstract long readRawLong(long address);

    public abstract void writeBoolean(Object instance, long offset, boolean value);

    public abstract void writeByte(Object instance, long offset, byte value);

    public abstract void writeDouble(Object instance, long offset, double value);

    public abstract void writeFloat(Object instance, long offset, float value);
}
