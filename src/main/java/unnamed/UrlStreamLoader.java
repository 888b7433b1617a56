package unnamed;

import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

/**
 * Glide's {@link HttpGlideUrlLoader}: loads a URL as an InputStream over HTTP, remembering
 * resolved URLs in the given cache.
 */
public class UrlStreamLoader extends HttpGlideUrlLoader {
    public UrlStreamLoader(ModelCache cache) {
        super(cache);
    }
}
