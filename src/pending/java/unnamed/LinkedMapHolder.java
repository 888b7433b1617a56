package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapHolder extends ResourceCache {

    public final LinkedHashMap entries;


    public LinkedMapHolder() {
        // Iteration follows the order in which entries were added.
        this.entries = new LinkedHashMap();
    }
}
