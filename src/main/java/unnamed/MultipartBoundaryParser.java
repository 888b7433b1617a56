/*
 * Extracts the multipart boundary from a response's content-type header. The result is empty when
 * the header has no boundary parameter or is missing, and a missing header also logs the response
 * body.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

public final class MultipartBoundaryParser {
    public final String logTag;
    public final Context context;

    public MultipartBoundaryParser(Context ctx) {
        logTag = MultipartBoundaryParser.class.getName();
        context = ctx;
    }

    public final String getBoundary(Response response) throws IOException {
        String contentType = response.header("content-type");
        if (contentType != null) {
            // The boundary runs to the next parameter's semicolon or to the end of the header.
            Matcher matcher = Pattern.compile("boundary=([^;]*)").matcher(contentType);
            if (matcher.find()) {
                // Takes everything after boundary= up to a semicolon, with any quotes kept; e.g.
                // multipart/mixed; boundary=abc; x=1 gives abc.
                return matcher.group(1);
            }
        } else {
            // string() consumes the body, so it cannot be read again, and the call can throw
            // IOException.
            String message = "Body: " + response.body().string();
            Log.i(logTag, message);
        }
        return "";
    }

    /**
     * variant is ignored, and the tag is a fixed string.
     */
    public MultipartBoundaryParser(Context ctx, int variant) {
        context = ctx;
        logTag = "image_manager_disk_cache";
    }
}
