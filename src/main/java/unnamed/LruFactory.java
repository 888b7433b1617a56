/*
 * Glide model-loader factory whose loaders all share one ModelCache, so cached URL models are
 * reused across every loader it builds.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

public final class LruFactory implements ModelLoaderFactory {
    public final ModelCache cache;

    public LruFactory() {
        // Capped at 500 entries and created once per factory.
        this.cache = new ModelCache(500L);
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory loaderOptions) {
        // loaderOptions is unused; each call returns a new loader over the same cache.
        return new HttpGlideUrlLoader(this.cache);
    }

    @Override
    public final void teardown() {
    }
}
