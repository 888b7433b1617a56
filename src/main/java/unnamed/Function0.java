package unnamed;

/** A Kotlin {@code () -> R} under the name the app's Java code uses (a plain Kotlin lambda converts to it). */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
