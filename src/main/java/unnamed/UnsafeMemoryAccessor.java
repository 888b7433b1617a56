/*
 * Implements MemoryAccessor's reads and writes by delegating each one to the inherited unsafe
 * object. Object accesses take an instance plus an offset, while raw reads take an absolute
 * address.
 */
package unnamed;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
  protected UnsafeMemoryAccessor() {
    super(null);
  }

  @Override
  public final void copyMemoryToArray(long srcOffset, byte[] dst, long length) {
    // The source is an absolute address, given with a null base object. The destination starts at
    // the byte array's base offset, so copying begins at dst[0] and length bytes must fit in dst.
    unsafe.copyMemory(null, srcOffset, dst, MemoryOffsets.arrayBaseOffset + 0L, length);
  }

  @Override
  public final boolean readBoolean(Object instance, long offset) {
    return unsafe.getBoolean(instance, offset);
  }

  @Override
  public final byte readByte(Object instance, long offset) {
    return unsafe.getByte(instance, offset);
  }

  /**
   * Raw reads use the address-only forms, with no object base.
   */
  @Override
  public final byte readRawByte(long address) {
    return unsafe.getByte(address);
  }

  @Override
  public final double readDouble(Object instance, long offset) {
    return unsafe.getDouble(instance, offset);
  }

  @Override
  public final float readFloat(Object instance, long offset) {
    return unsafe.getFloat(instance, offset);
  }

  @Override
  public final long readRawLong(long address) {
    return unsafe.getLong(address);
  }

  @Override
  public final void writeBoolean(Object instance, long offset, boolean value) {
    unsafe.putBoolean(instance, offset, value);
  }

  @Override
  public final void writeByte(Object instance, long offset, byte value) {
    unsafe.putByte(instance, offset, value);
  }

  @Override
  public final void writeDouble(Object instance, long offset, double value) {
    unsafe.putDouble(instance, offset, value);
  }

  @Override
  public final void writeFloat(Object instance, long offset, float value) {
    unsafe.putFloat(instance, offset, value);
  }
}
