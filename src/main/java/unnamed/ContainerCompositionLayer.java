/*
 * Draws a layer whose content is a group of shapes. The layer's contents list is wrapped in a
 * ShapeGroup named "__container", and drawing, bounds and key-path lookup are handed to the
 * resulting ContentsGroup. The enclosing CompositionLayer is the fallback source for blur and
 * drop-shadow effects when this layer's own descriptor has none.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeGroup;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.BlurEffect;
import com.airbnb.lottie.parser.DropShadowEffect;

public final class ContainerCompositionLayer extends BaseLayer {

    public final CompositionLayer compositionLayer;
    public final ContentsGroup contentsGroup;

    public ContainerCompositionLayer(LottieComposition composition, LottieDrawable bVar, CompositionLayer compositionLayer, LayerDescriptor layerModel) {
        super(bVar, layerModel);
        this.compositionLayer = compositionLayer;
        this.contentsGroup = new ContentsGroup(bVar, this, new ShapeGroup("__container", layerModel.contents, false), composition);
        // The group gets empty lists for the surrounding content, since it is the only content of
        // this layer.
        contentsGroup.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // The super call runs first; the contents' bounds are then added using the inherited
        // boundsMatrix rather than the incoming parentMatrix.
        contentsGroup.getBounds(outBounds, boundsMatrix, applyParents);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Only the shape group is drawn; the layer adds nothing of its own.
        contentsGroup.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final BlurEffect getBlurEffect() {
        BlurEffect blurEffect = layerModel.blurEffect;
        // Falls back to the parent composition layer's descriptor. The result is null when neither
        // descriptor has a blur effect.
        return blurEffect != null ? blurEffect : compositionLayer.layerModel.blurEffect;
    }

    @Override
    public final DropShadowEffect getDropShadowEffect() {
        DropShadowEffect dropShadowEffect = layerModel.dropShadowEffect;
        return dropShadowEffect != null ? dropShadowEffect : compositionLayer.layerModel.dropShadowEffect;
    }

    @Override
    public final void resolveKeyPath(
            KeyPath keyPath, int depth,
            ArrayList accumulator, KeyPath currentPartialKeyPath) {
        contentsGroup.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }
}
