package unnamed;

/**
 * The reader side that a {@link DataSource} reads its value from (see {@link StreamDecoder}).
 */
public interface LoadCallback {
}
