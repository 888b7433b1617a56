package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.net.Socket;

/**
 * Socket, host, source and sink stay null until assigned. client is always true.
 */
public final class SocketConnection {
    public final TaskQueueRunner taskRunner;
    public Socket socket;
    public String host;
    public Source source;
    public ByteSink sink;
    public int connectionCount;
    public final boolean client = true;
    public ConnectionProtocol protocol;
    public final SystemClock clock;

    public SocketConnection(TaskQueueRunner taskRunner) {
        Intrinsics.checkNotNullParameter(taskRunner, "taskRunner");
        this.taskRunner = taskRunner;
        protocol = ConnectionProtocol.DEFAULT;
        clock = Clock.DEFAULT;
    }
}
