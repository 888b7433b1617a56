package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The background state of appcompat's action bar container that {@link ActionBarContainerDrawable}
 * reads. appcompat keeps these fields package-private, so they are held here.
 */
public class ActionBarContainer {
    /** The normal background. */
    public Drawable d;
    /** The stacked-tabs background. */
    public Drawable f;
    /** The split-action-bar background. */
    public Drawable g;
    /** Whether this container is the split action bar. */
    public boolean i;
    /** Whether the stacked tabs are shown. */
    public boolean j;
}
