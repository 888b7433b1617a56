package fxc.dev.common.extension.flow;

import unnamed.c00;
import unnamed.dg0;
import unnamed.e02;
import unnamed.fm0;
import unnamed.v62;

public abstract class FlowKt {
    public static final e02 concat(v62 source, String value) {
        // value is wrapped into its own flow and passed before source.
        v62 first = c00.I(value);
        ConcatKt$concat$1 concatBlock = new ConcatKt$concat$1(first, source, null);
        return new e02(concatBlock);
    }

    public static final e02 withLatestFrom(dg0 source, dg0 other, fm0 transform) {
        // Each call builds a new flow; nothing is shared between calls.
        WithLatestFromKt$withLatestFrom$1 withLatestFromBlock = new WithLatestFromKt$withLatestFrom$1(source, other, transform, null);
        e02 result = new e02(withLatestFromBlock);
        return result;
    }
}
