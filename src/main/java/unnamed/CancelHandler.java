/*
 * It has one abstract method, so a lambda from Kotlin or Java can implement it.
 */
package unnamed;

/**
 * Runs when a continuation is cancelled, with the cause (the coroutines library keeps its own such
 * type internal).
 */
public interface CancelHandler {
    void invoke(Throwable cause);
}
