package unnamed;

/** A Kotlin {@code (P1) -> R} under the name the app's Java code uses (a plain Kotlin lambda converts to it). */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
