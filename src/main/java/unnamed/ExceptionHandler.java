/*
 * Declares a single callback through which code hands off a Throwable it will not deal with.
 */
package unnamed;

/**
 * Receives a failure that the caller does not handle itself.
 */
public interface ExceptionHandler {
    void handleFailure(Throwable error);
}
