/*
 * Kotlin Random whose methods all forward to the java.util.Random that subclasses return from
 * getRandom, which is called afresh on each use.
 */
package unnamed;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public abstract class DelegatingRandom extends kotlin.random.Random {

    /**
     * Java uses only the low five bits of a shift distance, so for bitCount 0 the shift by 32
     * returns the whole int; the mask -bitCount >> 31 is 0 then and all ones for 1 to 32, e.g.
     * bitCount 8 keeps nextInt() >>> 24.
     */
    @Override
    public final int nextBits(int bitCount) {
        // Upper bitCount bits of a random int, or 0 when bitCount is 0
        return -bitCount >> 31 & getRandom().nextInt() >>> 32 - bitCount;
    }

    @Override
    public final boolean nextBoolean() {
        return getRandom().nextBoolean();
    }

    @Override
    public final byte[] nextBytes(byte[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        getRandom().nextBytes(array);

        return array;
    }

    @Override
    public final double nextDouble() {
        return getRandom().nextDouble();
    }

    @Override
    public final float nextFloat() {
        return getRandom().nextFloat();
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final long nextLong() {
        return getRandom().nextLong();
    }


    /**
     * Range checking is left to java.util.Random, which throws for an until of zero or less.
     */
    @Override
    public final int nextInt(int until) {
        return getRandom().nextInt(until);
    }

    public abstract Random getRandom();
}
