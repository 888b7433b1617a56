/*
 * Lottie glue for one shape group. Construction fixes the drawable, layer, group and composition,
 * setContents then supplies the contents around the group, and resolveKeyPath reports the group to
 * key-path searches.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeGroup;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The contents of one layer drawn as a unit. It holds the group and the contents around it; it has
 * nothing of its own to draw or to measure.
 */
public class ContentsGroup {
    public final LottieDrawable lottieDrawable;
    public final BaseLayer layer;
    public final ShapeGroup group;
    public final LottieComposition composition;
    /**
     * Both start as immutable empty lists until setContents replaces them.
     */
    public List contentsBefore = Collections.emptyList();
    public List contentsAfter = Collections.emptyList();

    public ContentsGroup(LottieDrawable lottieDrawable, BaseLayer layer, ShapeGroup group, LottieComposition composition) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        this.group = group;
        this.composition = composition;
    }

    /**
     * Stores the caller's own lists rather than copies, so later changes the caller makes show
     * here.
     */
    public void setContents(List contentsBefore, List contentsAfter) {
        this.contentsBefore = contentsBefore;
        this.contentsAfter = contentsAfter;
    }

    /** Leaves the bounds as the layer measured them. */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    }

    /** Draws nothing: the group holds no drawing content of its own. */
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    /** Adds the key path when it names this group. */
    public void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        // Example: for a key path 'Shape 1' at this depth and a group named 'Shape 1', this adds
        // the current partial path extended by that name. Children are never searched.
        if (keyPath.matches(group.getName(), depth)) {
            // addKey returns a new KeyPath, so currentPartialKeyPath itself stays unchanged.
            accumulator.add(currentPartialKeyPath.addKey(group.getName()));
        }
    }
}
