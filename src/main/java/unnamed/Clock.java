package unnamed;

import okhttp3.internal.http2.PushObserver;

/**
 * What an HTTP/2 client does with streams the server pushes (OkHttp's {@link PushObserver}).
 */
public interface Clock extends PushObserver {
    /** Cancels every pushed stream, as {@link PushObserver#CANCEL}. */
    SystemClock DEFAULT = new SystemClock();
}
