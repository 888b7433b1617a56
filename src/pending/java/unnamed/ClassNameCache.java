package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

/**
 * Caches the Java class name for each key.
 */
public abstract class ClassNameCache {

    public static final ConcurrentHashMap<ClassKeyHolder, String> cache;


    static {
        ReflectionSupport.INSTANCE.getClass();
        cache = new ConcurrentHashMap<>();
    }


    /**
     * A null from the map means not yet cached.
     */
    public static final String getClassName(ClassKeyHolder classKeyHolder) {
        NullChecks.checkNotNullParameter(classKeyHolder, "<this>");

        ConcurrentHashMap<ClassKeyHolder, String> read_cache = cache;
        String read_cache_classKeyHolder = read_cache.get(classKeyHolder);

        // Misses are computed outside any lock, so concurrent callers may both compute and put;
        // the later put wins.
        if (read_cache_classKeyHolder == null) {
            ReflectionSupport.INSTANCE.getClass();
            read_cache_classKeyHolder = ClassMapping.toJavaClass(classKeyHolder).getName();
            read_cache.put(classKeyHolder, read_cache_classKeyHolder);
        }

        return read_cache_classKeyHolder;
    }
}
