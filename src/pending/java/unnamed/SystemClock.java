package unnamed;

/**
 * Declares no members of its own beyond the Clock interface.
 */
public final class SystemClock implements Clock {
}
