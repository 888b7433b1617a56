/*
 * Indexed, sized sequence of Locale values with a tag and an item.
 */
package unnamed;

import java.util.Locale;

public interface LocaleCollection {
    public String getTag();
    public Object getItem();

    public int size();
    public boolean isEmpty();
    public Locale get(int index);
}
