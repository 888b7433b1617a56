package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The parameter null check Kotlin emits, delegating to {@link Intrinsics}.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws NullPointerException naming paramName when value is null. */
    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
