package unnamed;

import android.content.Context;

/**
 * Base for modules that customize the Glide setup.
 */
public abstract class GlideConfigModule {
    /**
     * Hook for custom configuration; does nothing by default.
     *
     * @param context A context.
     * @param builder The Glide object being configured.
     * @param options The options being configured.
     */
    public void applyOptions(Context context, com.bumptech.glide.a builder, Options options) { }
}
