package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.MediaStoreFileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceUriLoader;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;

import java.io.InputStream;

/**
 * Builds one of several resource loaders, chosen by the loader type given at construction.
 */
public final class ResourceLoaderFactory implements ModelLoaderFactory {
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
    public final ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        // Types 0 to 2 build the same loader, with this factory as its opener. Types 4 and 5 wrap
        // the registry's Integer loader for file descriptors and streams. Types 3 and 6 give
        // AssetLoader modes 0 and 1. Any other value falls to mode 2.
        // (Glide's loaders: the "same loader" is its DirectResourceLoader, for a stream, a file
        // descriptor and a drawable; AssetLoader modes 0, 1 and 2 are its media-store image
        // thumbnail, video thumbnail and file loaders.)
        switch (loaderType) {
            case 0:
                return DirectResourceLoader.inputStreamFactory(context).build(multiModelLoaderFactory);
            case 1:
                return DirectResourceLoader.assetFileDescriptorFactory(context).build(multiModelLoaderFactory);
            case 2:
                return DirectResourceLoader.drawableFactory(context).build(multiModelLoaderFactory);
            case 3:
                return new MediaStoreImageThumbLoader.Factory(context).build(multiModelLoaderFactory);
            case 4:
                return ResourceUriLoader.newAssetFileDescriptorFactory(context).build(multiModelLoaderFactory);
            case 5:
                return ResourceUriLoader.newStreamFactory(context).build(multiModelLoaderFactory);
            case 6:
                return new MediaStoreVideoThumbLoader.Factory(context).build(multiModelLoaderFactory);
            default:
                return new MediaStoreFileLoader.Factory(context).build(multiModelLoaderFactory);
        }
    }
}
