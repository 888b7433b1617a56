/*
 * Glide loader factory that, on build, asks the registry for two loaders producing the same model
 * class, one taking File and one taking Uri. It wraps both, with the context, in a
 * FileAndUriLoader.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;

public abstract class FileAndUriModelFactory implements ModelLoaderFactory {
  public final Class modelClass;
  public final Context context;

  @Override
  public final ModelLoader build(MultiModelLoaderFactory registry) {
     ModelLoader fileUriModelLoader = registry.build(File.class, this.modelClass);
     ModelLoader uriModelLoader = registry.build(Uri.class, this.modelClass);
     return (ModelLoader)(new FileAndUriLoader(this.context, fileUriModelLoader, uriModelLoader, this.modelClass));
  }

  @Override
  public final void teardown() {
  }

  public FileAndUriModelFactory(Context context, Class modelClass) {
     super();
     this.context = context;
     this.modelClass = modelClass;
  }
}
