/*
 * Base DiffUtil item callback over plain objects; subclasses supply both equality checks, and the
 * change payload defaults to null.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

public abstract class DiffCallback extends DiffUtil.ItemCallback<Object> {
    public Object getChangePayload(Object oldItem, Object newItem) {
        return null;
    }

    public abstract boolean areContentsTheSame(Object oldItem, Object newItem);

    public abstract boolean areItemsTheSame(Object oldItem, Object newItem);
}
