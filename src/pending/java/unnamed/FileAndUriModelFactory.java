package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public abstract class FileAndUriModelFactory implements ModelLoaderFactory {
  public final Class modelClass;
  public final Context context;

  @Override
  public final ModelLoader createLoader(ModelRegistry registry) {
     // Both loaders are fetched for the same model class, one keyed by File and one by Uri.
     ModelLoader fileUriModelLoader = registry.getModelLoader(File.class, this.modelClass);
     ModelLoader uriModelLoader = registry.getModelLoader(Uri.class, this.modelClass);
     return (ModelLoader)(new FileAndUriLoader(this.context, fileUriModelLoader, uriModelLoader, this.modelClass));
  }

  /**
   * Nothing is held that needs releasing, so teardown does nothing.
   */
  @Override
  public final void teardown() {
  }

  public FileAndUriModelFactory(Context context, Class modelClass) {
     super();
     this.context = context;
     this.modelClass = modelClass;
  }
}
