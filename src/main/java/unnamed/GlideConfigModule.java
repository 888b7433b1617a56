package unnamed;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.Options;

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
    public void applyOptions(Context context, GlideBuilder builder, Options options) { }
}
