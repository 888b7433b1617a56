package unnamed;

import kotlin.jvm.functions.Function1;

/* loaded from: classes.dex */
public interface SuspendResultHandler {
    void register(Function1 function1);

    Object resume(Object obj, Continuation2 continuation);

    boolean handleError(Throwable th);

    Object transform(Object obj);

    boolean isCancelled();
}
