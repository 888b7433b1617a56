package fxc.dev.common.extension.flow;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;

public abstract class FlowKt {
    public static final Flow concat(Flow source, String value) {
        // value is wrapped into its own flow and passed before source.
        return ConcatKt.concat(kotlinx.coroutines.flow.FlowKt.flowOf(value), source);
    }

    public static final Flow withLatestFrom(Flow source, Flow other, Function3 transform) {
        // Each call builds a new flow; nothing is shared between calls.
        return WithLatestFromKt.withLatestFrom(source, other, transform);
    }

    /** Emits transform(a, b) with the latest value of each flow once both have emitted. */
    public static final Flow combineLatest(Flow first, Flow second, Function3 transform) {
        return kotlinx.coroutines.flow.FlowKt.combine(first, second, transform);
    }
}
