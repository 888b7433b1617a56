package unnamed;

public interface ItemSource {
    DataHolder getData();
    /**
     * The continuation as last argument follows the Kotlin suspend-function calling convention.
     */
    Object load(ItemTransform transform, CoroutineCallback continuation);
}
