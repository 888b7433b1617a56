package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.internal.Util;

/**
 * Picks the charset to decode a source with: the one its byte-order mark names (the mark is
 * consumed), else the given default. Delegates to OkHttp's {@link Util#readBomAsCharset}.
 */
public final class CharsetResolver {
    private CharsetResolver() {
    }

    public static Charset resolve(Source source, Charset defaultCharset) throws IOException {
        return Util.readBomAsCharset(source, defaultCharset);
    }
}
