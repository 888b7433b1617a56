package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * The cancellation callback a resumed value carries: (cause, value, context) -> Unit, Kotlin's
 * {@link Function3}.
 */
public interface Continuation2 extends Function3 {
}
