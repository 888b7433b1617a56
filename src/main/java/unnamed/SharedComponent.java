package unnamed;

/**
 * The component {@link DefaultHolder} creates once and shares. Nothing else of it is used.
 */
public final class SharedComponent {
}
