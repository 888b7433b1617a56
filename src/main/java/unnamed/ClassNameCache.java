/*
 * Memoises the Java class name of each Kotlin class in one shared concurrent map, filling an entry
 * the first time that class is asked for and reusing it afterwards.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import org.koin.mp.KoinPlatformTools;

/**
 * Caches the Java class name for each key.
 */
public abstract class ClassNameCache {

    public static final ConcurrentHashMap<KClass<?>, String> cache;


    static {
        // Reading the Koin platform singleton forces its class to initialise before the map is
        // created.
        KoinPlatformTools.INSTANCE.getClass();
        cache = new ConcurrentHashMap<>();
    }


    /**
     * Get and put are separate steps, so two threads may both compute a name, but each stores an
     * equal string.
     */
    public static final String getClassName(KClass<?> classKeyHolder) {
        Intrinsics.checkNotNullParameter(classKeyHolder, "<this>");

        ConcurrentHashMap<KClass<?>, String> read_cache = cache;
        String read_cache_classKeyHolder = read_cache.get(classKeyHolder);

        if (read_cache_classKeyHolder == null) {
            KoinPlatformTools.INSTANCE.getClass();
            read_cache_classKeyHolder = JvmClassMappingKt.getJavaClass(classKeyHolder).getName();
            read_cache.put(classKeyHolder, read_cache_classKeyHolder);
        }

        return read_cache_classKeyHolder;
    }
}
