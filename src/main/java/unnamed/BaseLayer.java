/*
 * Gives animation layers a shared drawable, a layer description and a bounds matrix. Subclasses
 * must implement drawLayer. getBounds and resolveKeyPath supply empty defaults that layers with
 * content extend, and the effect getters read straight from the layer description.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.BlurEffect;
import com.airbnb.lottie.parser.DropShadowEffect;

import java.util.ArrayList;

/**
 * The base of an animation layer, with what {@link ContainerCompositionLayer} uses of it. Lottie's
 * own base layer cannot be extended from outside its package (its constructor is package-private).
 */
public abstract class BaseLayer {
    public final LottieDrawable lottieDrawable;
    public final LayerDescriptor layerModel;
    /** The matrix of the last bounds request, with which child contents are measured. */
    public final Matrix boundsMatrix = new Matrix();

    public BaseLayer(LottieDrawable lottieDrawable, LayerDescriptor layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
    }

    /** Starts the bounds empty and keeps the parent matrix for the contents. */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Bounds start as an empty rect at the origin, so a layer that draws must enlarge them
        // after calling this.
        outBounds.set(0f, 0f, 0f, 0f);
        // Copies the values rather than keeping the caller's matrix, so later changes to
        // parentMatrix do not reach boundsMatrix.
        boundsMatrix.set(parentMatrix);
    }

    public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    public BlurEffect getBlurEffect() {
        return layerModel.blurEffect;
    }

    public DropShadowEffect getDropShadowEffect() {
        return layerModel.dropShadowEffect;
    }

    /** A bare layer has no children to match against the key path. */
    public void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
    }
}
