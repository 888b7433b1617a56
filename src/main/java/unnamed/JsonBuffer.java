/*
 * Holds a mutable key-value cache of per-descriptor values; the HashMap itself is not
 * synchronized.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-format cache of values computed once per descriptor (e.g. element-name tables).
 */
public final class JsonBuffer {
    public final Map<Object, Object> entries = new HashMap<>();
}
