package unnamed;

/**
 * The owner an {@link ActionTask} is posted for.
 */
public interface TaskOwner {
}
