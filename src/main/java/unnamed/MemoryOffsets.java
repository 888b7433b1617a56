/*
 * Loads the JVM's single Unsafe once, when the class is initialised, and exposes it together with
 * the byte-array base offset and plain object get and put at a field offset.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Raw field access through {@link Unsafe}, for the copy-on-write list and memory helpers next to
 * it (the datastore protobuf runtime keeps its own UnsafeUtil package-private).
 */
public final class MemoryOffsets {
    /**
     * Must stay declared above arrayBaseOffset: static fields initialise in textual order, so
     * arrayBaseOffset reads unsafe only after it is set.
     */
    public static final Unsafe unsafe = loadUnsafe();

    /** Offset of the first element of a byte array. */
    public static final long arrayBaseOffset = unsafe.arrayBaseOffset(byte[].class);

    private MemoryOffsets() {
    }

    private static Unsafe loadUnsafe() {
        try {
            // theUnsafe is private, hence the setAccessible call before the static read with a
            // null receiver.
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // Thrown during class initialisation, so the first caller sees
            // ExceptionInInitializerError and later callers NoClassDefFoundError.
            throw new IllegalStateException("sun.misc.Unsafe is not available", e);
        }
    }

    /** The object reference stored at offset within target. */
    public static Object getObject(Object target, long offset) {
        // No bounds or type check happens: offset must come from objectFieldOffset of a field
        // declared on target's class.
        return unsafe.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        unsafe.putObject(target, offset, value);
    }
}
