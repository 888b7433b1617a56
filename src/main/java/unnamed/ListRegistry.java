/*
 * Keeps named lists of registrations and finds which result types fit a given event type. Both
 * methods lock the instance, and keys holds names in first-use order, so lookups scan the lists in
 * that order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ListRegistry {
    public final ArrayList keys;
    public final HashMap entries;


    public ListRegistry() {
       this.keys = new ArrayList();
       this.entries = new HashMap();
    }

    public final synchronized List listFor(String name) {
        List result;
        // A name is added to keys only once, on its first request.
        if (!this.keys.contains(name)) {
            this.keys.add(name);
        }

        // The list is created on first use and the stored list itself is returned, so entries the
        // caller adds show up in later findRegistered scans.
        List existing = (List) this.entries.get(name);
        if (existing == null) {
            ArrayList created = new ArrayList();
            this.entries.put(name, created);
            existing = (List) created;
        }

        result = existing;
        return result;
    }

    public final synchronized ArrayList findRegistered(Class eventType, Class targetType) {
        ArrayList result = new ArrayList();

        for (String key : (ArrayList<String>) this.keys) {
            List itemList = (List) this.entries.get(key);
            if (itemList == null) {
                continue;
            }

            for (Registration reg : (List<Registration>) itemList) {
                // A registration matches when its source type is the event type or a supertype of
                // it and its result type is targetType or a subtype; for example, a source type of
                // Object matches every event type.
                boolean matches = reg.sourceType.isAssignableFrom(eventType) && targetType.isAssignableFrom(reg.resultType);

                // The contains check keeps each result type once, in the order it was first found.
                if (matches && !result.contains(reg.resultType)) {
                    result.add(reg.resultType);
                }
            }
        }

        return result;
    }
}
