/*
 * Acts as the push observer of an OkHttp HTTP/2 connection. Returning true from a callback is
 * OkHttp's signal to reset that pushed stream.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;
import okhttp3.internal.http2.PushObserver;
import okio.BufferedSource;

/**
 * Declares no members of its own beyond the PushObserver interface.
 */
public final class CancelPushObserver implements PushObserver {
    // Every pushed stream is cancelled: requests, headers and data are refused, and pushed data
    // is skipped unread.
    @Override
    public boolean onRequest(int streamId, List<Header> requestHeaders) {
        return true;
    }

    @Override
    public boolean onHeaders(int streamId, List<Header> responseHeaders, boolean last) {
        return true;
    }

    @Override
    public boolean onData(int streamId, BufferedSource source, int byteCount, boolean last) throws IOException {
        // OkHttp requires exactly byteCount bytes to be read or skipped; otherwise the shared
        // connection stream loses its place between frames.
        source.skip(byteCount);
        return true;
    }

    /**
     * No state is kept per pushed stream, so a reset needs no cleanup.
     */
    @Override
    public void onReset(int streamId, ErrorCode errorCode) {
    }
}
