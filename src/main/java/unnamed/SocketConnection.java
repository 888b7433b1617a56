/*
 * Mutable holder of what an OkHttp HTTP/2 connection is built from: task runner, socket, its
 * source and sink, host, listener and push observer. It is fixed to the client side, and by
 * default it refuses incoming streams and cancels pushes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.net.Socket;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.PushObserver;
import okio.BufferedSink;
import okio.BufferedSource;

public final class SocketConnection {
    public final TaskRunner taskRunner;
    public Socket socket;
    public String host;
    public BufferedSource source;
    public BufferedSink sink;
    public int connectionCount;
    public final boolean client = true;
    public Http2Connection.Listener listener;
    public final PushObserver pushObserver;

    public SocketConnection(TaskRunner taskRunner) {
        Intrinsics.checkNotNullParameter(taskRunner, "taskRunner");
        this.taskRunner = taskRunner;
        // Not final, so callers can replace this default before the connection is built.
        listener = Http2Connection.Listener.REFUSE_INCOMING_STREAMS;
        pushObserver = PushObserver.CANCEL;
    }
}
