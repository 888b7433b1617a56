package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public interface SuspendResultHandler {
    void register(Function1 function1);

    Object resume(Object obj, Function3 onCancellation);

    boolean handleError(Throwable th);

    Object transform(Object obj);

    boolean isCancelled();
}
