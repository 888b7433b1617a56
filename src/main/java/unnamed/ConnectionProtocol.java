package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

/**
 * What an HTTP/2 connection does with streams the peer opens (OkHttp's
 * {@link Http2Connection.Listener}).
 */
public abstract class ConnectionProtocol extends Http2Connection.Listener {
    /** Refuses every incoming stream, as {@link Http2Connection.Listener#REFUSE_INCOMING_STREAMS}. */
    public static final ConnectionProtocol DEFAULT = new ConnectionProtocol() {
        @Override
        public void onStream(Http2Stream stream) throws IOException {
            stream.close(ErrorCode.REFUSED_STREAM, null);
        }
    };
}
