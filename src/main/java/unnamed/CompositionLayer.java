/*
 * Holds a single layer descriptor, fixed at construction, from which child layers read their
 * fallback effects.
 */
package unnamed;

/**
 * The parent (pre-composition) layer of a {@link ContainerCompositionLayer}, whose effects apply
 * when the child has none of its own.
 */
public class CompositionLayer {
    public final LayerDescriptor layerModel;

    public CompositionLayer(LayerDescriptor layerModel) {
        this.layerModel = layerModel;
    }
}
