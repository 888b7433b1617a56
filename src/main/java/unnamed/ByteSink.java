package unnamed;

import okio.BufferedSink;

/**
 * A buffered byte sink (okio's {@link BufferedSink}) under the name {@link SocketConnection} uses.
 */
public interface ByteSink extends BufferedSink {
}
