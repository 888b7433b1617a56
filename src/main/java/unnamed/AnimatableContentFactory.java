/*
 * Rounded-corners shape model that keeps its animatable value in a public field as well as handing
 * it to the superclass, and turns itself into renderable content for a layer.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.RoundedCornersContent;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.RoundedCorners;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Each toContent call builds a new RoundedCornersContent.
 */
public final class AnimatableContentFactory extends RoundedCorners {

    /**
     * The value given at construction.
     */
    public final AnimatableValue<Float, Float> source;


    public AnimatableContentFactory(String name, AnimatableValue<Float, Float> shapeSource) {
        super(name, shapeSource);
        this.source = shapeSource;
    }


    @Override
    public final Content toContent(
            LottieDrawable drawable,
            LottieComposition contentState,
            BaseLayer baseLayer) {

        // The composition argument is ignored; the new content receives only the drawable, the
        // layer and this model.
        return new RoundedCornersContent(drawable, baseLayer, this);
    }
}
