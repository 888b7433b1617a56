package unnamed;

/**
 * Every loader it creates shares one cache bounded at 500.
 */
public final class LruFactory implements ModelLoaderFactory {
    public final BoundedModelCache cache;

    public LruFactory() {
        this.cache = new BoundedModelCache(500L);
    }

    @Override
    public final ModelLoader a(LoaderOptions loaderOptions) {
        return new UrlStreamLoader(this.cache);
    }

    /**
     * No-op: the shared cache is kept.
     */
    @Override
    public final void teardown() {
    }
}
