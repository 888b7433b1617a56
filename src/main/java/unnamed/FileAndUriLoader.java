/*
 * A Glide model loader for Uri models that chooses between two delegate loaders. Both handles and
 * buildLoadData turn the Uri into a File when they can and ask the file delegate first. If the
 * file delegate cannot take that file, or the Uri is not a file Uri, the Uri delegate decides.
 * Both methods use the same test, so a Uri reported as handled is sent to a delegate that accepts
 * it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;

/**
 * Loads a Uri through the File loader when it names a local file ("file" scheme with a path), and
 * through the Uri loader otherwise (Glide's own loader of this kind has no public constructor).
 */
public final class FileAndUriLoader implements ModelLoader<Uri, Object> {
    public final Context context;
    public final ModelLoader<File, Object> fileDelegate;
    public final ModelLoader<Uri, Object> uriDelegate;
    public final Class<Object> dataClass;

    public FileAndUriLoader(Context context, ModelLoader<File, Object> fileDelegate, ModelLoader<Uri, Object> uriDelegate, Class<Object> dataClass) {
        // Only the application context is kept, so a loader that outlives a screen does not hold
        // on to that screen's context.
        this.context = context.getApplicationContext();
        this.fileDelegate = fileDelegate;
        this.uriDelegate = uriDelegate;
        this.dataClass = dataClass;
    }

    @Override
    public LoadData<Object> buildLoadData(Uri uri, int width, int height, Options options) {
        File file = asFile(uri);
        if (file != null && fileDelegate.handles(file)) {
            return fileDelegate.buildLoadData(file, width, height, options);
        }
        return uriDelegate.buildLoadData(uri, width, height, options);
    }

    @Override
    public boolean handles(Uri uri) {
        File file = asFile(uri);
        return (file != null && fileDelegate.handles(file)) || uriDelegate.handles(uri);
    }

    /**
     * A Uri with scheme file and path /sdcard/a.jpg gives that File. A content Uri, or a file Uri
     * with no path, gives null.
     */
    private static File asFile(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        return null;
    }
}
