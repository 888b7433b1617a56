package fxc.dev.common.extension.flow;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;

public abstract class FlowKt {
    public static final Flow concat(Flow source, String value) {
        // value is wrapped into its own flow and passed before source.
        Flow first = kotlinx.coroutines.flow.FlowKt.flowOf(value);
        return ConcatKt.concat(first, source);
    }

    public static final Flow withLatestFrom(Flow source, Flow other, Function3 transform) {
        // Each call builds a new flow; nothing is shared between calls.
        Flow result = WithLatestFromKt.withLatestFrom(source, other, transform);
        return result;
    }

    /** Emits transform(a, b) with the latest value of each flow once both have emitted. */
    public static final Flow combineLatest(Flow first, Flow second, Function3 transform) {
        return kotlinx.coroutines.flow.FlowKt.combine(first, second, transform);
    }
}
