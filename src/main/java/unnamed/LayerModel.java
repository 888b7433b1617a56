package unnamed;

import java.util.List;

/**
 * A named group of shape contents (e.g. the "__container" group of a layer).
 */
public class LayerModel {
    public final List items;
    public final String name;
    public final boolean hidden;

    public LayerModel(List items, String name, boolean hidden) {
        this.items = items;
        this.name = name;
        this.hidden = hidden;
    }
}
