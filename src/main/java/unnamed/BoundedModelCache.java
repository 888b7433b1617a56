package unnamed;

import com.bumptech.glide.load.model.ModelCache;

/**
 * Glide's {@link ModelCache}, bounded to a number of entries given at construction.
 */
public class BoundedModelCache extends ModelCache {
    public BoundedModelCache(long size) {
        super(size);
    }
}
