/*
 * Draws an ActionBarContainer's background by passing each call on to drawables stored on the
 * container. The container's fields are read again on every call, so changes there show at the
 * next draw. The container's i flag picks which drawables are used, and getOutline follows the
 * same choice.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;


public final class ActionBarContainerDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarContainerDrawable(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        // With i set, only g is drawn, and nothing at all when g is null; d and f are skipped.
        if (actionBarContainer.i) {
            Drawable drawable = actionBarContainer.g;
            if (drawable != null) {
                drawable.draw(canvas);
                return;
            }
            return;
        }
        Drawable drawable2 = actionBarContainer.d;
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
        Drawable drawable3 = this.container.f;
        if (drawable3 != null) {
            ActionBarContainer actionBarContainer2 = this.container;
            // f is drawn after d, so it lands on top, and only while j is set.
            if (actionBarContainer2.j) {
                drawable3.draw(canvas);
            }
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return 0;
    }

    @Override // android.graphics.drawable.Drawable
    public final void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        if (actionBarContainer.i) {
            if (actionBarContainer.g != null) {
                actionBarContainer.g.getOutline(outline);
                return;
            }
            return;
        }
        // Outside i mode the outline comes from d alone; f adds nothing to it.
        Drawable drawable = actionBarContainer.d;
        if (drawable != null) {
            drawable.getOutline(outline);
        }
    }

    /**
     * Alpha and color filter are ignored and are not passed on to the delegated drawables.
     */
    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
