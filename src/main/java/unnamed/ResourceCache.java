/*
 * Keeps keyed objects in a map, guarded by synchronizing on the map itself, alongside a set of
 * closeables and a volatile closed flag. putIfAbsent keeps the first value stored per key and
 * closes what it returns once the cache is closed.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class ResourceCache {
    public final HashMap cache = new HashMap();
    public final LinkedHashSet closeables = new LinkedHashSet();
    public volatile boolean closed = false;

    public static void closeQuietly(Object object) {
        if (!(object instanceof Closeable)) {
            return;
        }
        try {
            ((Closeable) object).close();
        } catch (IOException e) {
            // Non-Closeable objects are skipped, but a failed close is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public void onCleared() {
    }

    public final Object putIfAbsent(Object obj, String str) {
        Object existing;
        synchronized (this.cache) {
            HashMap hashMap = this.cache;
            existing = hashMap.get(str);
            if (existing == null) {
                hashMap.put(str, obj);
            }
        }
        // When the key already exists, the stored value is returned instead of the argument.
        if (existing != null) {
            obj = existing;
        }
        // Once closed, the returned object is closed immediately but still returned.
        if (this.closed) {
            closeQuietly(obj);
        }
        return obj;
    }
}
