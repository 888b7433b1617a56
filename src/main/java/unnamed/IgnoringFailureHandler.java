/*
 * Failure handler that discards every error passed to it.
 */
package unnamed;

public final class IgnoringFailureHandler implements ExceptionHandler {
  @Override
  public final void handleFailure(Throwable error) {
  }
}
