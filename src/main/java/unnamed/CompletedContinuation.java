/*
 * Immutable record of a continuation's completed state: result, cancelHandler, onCancellation,
 * idempotentResume and cancelCause. Instances come from the full constructor, the mask
 * constructor, or copy$default, which derives a new record from an existing one. equals, hashCode
 * and toString all cover the five fields in declaration order.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedContinuation {
    /**
     * All five fields are final, so a changed state needs a new instance, such as one from
     * copy$default.
     */
    public final Object result;
    public final CancelHandler cancelHandler;
    public final Function1 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    // A set bit in mask keeps the source's value; a clear bit takes the argument, or null where there is none.
    public static CompletedContinuation copy$default(CompletedContinuation completedContinuation, CancelHandler cancelHandler, CancellationException cancelCause, int mask) {
        Object newResult;
        CancelHandler newCancelHandler;
        Function1 newOnCancellation;
        Object newIdempotentResume;
        Throwable newCancelCause;
        // Example: mask 29 (1+4+8+16) keeps result, onCancellation, idempotentResume and
        // cancelCause from the source and takes cancelHandler from the argument.
        if ((mask & 1) != 0) {
            newResult = completedContinuation.result;
        } else {
            newResult = null;
        }
        if ((mask & 2) != 0) {
            newCancelHandler = completedContinuation.cancelHandler;
        } else {
            newCancelHandler = cancelHandler;
        }
        if ((mask & 4) != 0) {
            newOnCancellation = completedContinuation.onCancellation;
        } else {
            newOnCancellation = null;
        }
        if ((mask & 8) != 0) {
            newIdempotentResume = completedContinuation.idempotentResume;
        } else {
            newIdempotentResume = null;
        }
        if ((mask & 16) != 0) {
            newCancelCause = completedContinuation.cancelCause;
        } else {
            // The argument is a CancellationException, but the field accepts any Throwable, so a
            // kept cause may be of another type.
            newCancelCause = cancelCause;
        }
        return new CompletedContinuation(newResult, newCancelHandler, newOnCancellation, newIdempotentResume, newCancelCause);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
        // compare without throwing.
        if (!Intrinsics.areEqual(this.result, completedContinuation.result) || !Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler) || !Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation) || !Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume) || !Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object result = this.result;
        // Builds a polynomial hash with multiplier 31, counting null as 0. For example, with only
        // cancelCause set, every step before the last yields 0 and the hash is just
        // cancelCause.hashCode().
        int hash = (result == null ? 0 : result.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        hash = (hash + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        Function1 onCancellation = this.onCancellation;
        hash = (hash + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object idempotentResume = this.idempotentResume;
        hash = (hash + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        Throwable cancelCause = this.cancelCause;
        return hash + (cancelCause != null ? cancelCause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }

    // A set bit in mask drops the matching argument; idempotentResume always starts as null.
    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1 onCancellation, CancellationException cancelCause, int mask) {
        // Example: mask 2 drops cancelHandler but keeps onCancellation and cancelCause. Bits 1 and
        // 8 are not checked here, and result is always passed through.
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, null, (mask & 16) != 0 ? null : cancelCause);
    }
}
