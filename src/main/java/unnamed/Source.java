package unnamed;

import okio.BufferedSource;

/**
 * A buffered byte source (okio's {@link BufferedSource}) under the name the readers and
 * connection setup here use.
 */
public interface Source extends BufferedSource {
}
