package unnamed;

/**
 * Each create call builds a new ShapeContent.
 */
public final class AnimatableContentFactory implements ContentFactory {

    /**
     * The value given at construction.
     */
    public final ShapeModel source;


    public AnimatableContentFactory(String name, ShapeSource shapeSource) {
        this.source = shapeSource;
    }


    @Override
    public final DrawContent create(
            com.airbnb.lottie.b drawable,
            ContentState contentState,
            BaseLayer baseLayer) {

        // Passes this factory itself, so the new content can reach source.
        return new ShapeContent(drawable, baseLayer, this);
    }
}
