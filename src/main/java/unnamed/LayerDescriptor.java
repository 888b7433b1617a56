/*
 * Holds one layer's parsed contents and optional effects in final fields, set once by the
 * constructor.
 */
package unnamed;

import com.airbnb.lottie.model.content.BlurEffect;
import com.airbnb.lottie.parser.DropShadowEffect;

import java.util.List;

/**
 * The parsed description of one animation layer: its shape contents and its effects (either may
 * be null).
 */
public class LayerDescriptor {
    /**
     * A raw List, so element types are not checked here.
     */
    public final List contents;
    public final BlurEffect blurEffect;
    public final DropShadowEffect dropShadowEffect;

    public LayerDescriptor(List contents, BlurEffect blurEffect, DropShadowEffect dropShadowEffect) {
        this.contents = contents;
        this.blurEffect = blurEffect;
        this.dropShadowEffect = dropShadowEffect;
    }
}
