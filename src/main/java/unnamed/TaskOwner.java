package unnamed;

/**
 * The owner an {@link ActionTask} is posted for. The library member that ran the task was removed
 * by the shrinker, so no member is left.
 */
public interface TaskOwner {
}
