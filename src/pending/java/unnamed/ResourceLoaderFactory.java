package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.InputStream;

/**
 * Builds one of several resource loaders, chosen by the loader type given at construction.
 */
public final class ResourceLoaderFactory implements ModelLoaderFactory, ResourceOpener {
    /**
     * The factory holds no resources, so there is nothing to release.
     */
    @Override
    public final void teardown() {
        // Do nothing.
    }

    public final Context context;
    public final int loaderType;

    public ResourceLoaderFactory(Context context, int loaderType) {
        this.loaderType = loaderType;
        this.context = context;
    }

    @Override
    public final ModelLoader build(ModelRegistry multiModelLoaderFactory) {
        // Types 0 to 2 build the same loader, with this factory as its opener. Types 4 and 5 wrap
        // the registry's Integer loader for file descriptors and streams. Types 3 and 6 give
        // AssetLoader modes 0 and 1. Any other value falls to mode 2.
        switch (loaderType) {
            case 0:
                return new StreamLoader(context, this);
            case 1:
                return new StreamLoader(context, this);
            case 2:
                return new StreamLoader(context, this);
            case 3:
                return new AssetLoader(context, 0);
            case 4:
                return new StreamLoader(context, multiModelLoaderFactory.getLoader(Integer.class, AssetFileDescriptor.class));
            case 5:
                return new StreamLoader(context, multiModelLoaderFactory.getLoader(Integer.class, InputStream.class));
            case 6:
                return new AssetLoader(context, 1);
            default:
                return new AssetLoader(context, 2);
        }
    }
}
