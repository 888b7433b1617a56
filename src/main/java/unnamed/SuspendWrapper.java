/*
 * Collecting this flow puts one intermediate collector between the upstream flow and the caller's
 * collector. The mode picks that collector and how argument is cast for it: a List for mode 1, a
 * String for mode 3, or a repository object for the mappers in modes 2, 4 and 5. The cast happens
 * inside collect, so an argument of the wrong type fails with ClassCastException only when the
 * flow is collected.
 */
package unnamed;

import com.base.a239_alexanew.presentation.subscription.SubscriptionFilter;
import com.data.repository.CommandByNameFilter;
import com.data.repository.CommandEntityListMapper;
import com.data.repository.CommandItemListMapper;
import com.data.repository.CommandRepositoryImpl;
import com.data.repository.SetupListMapper;
import com.data.repository.SetupRepositoryImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** Collects the upstream holder through a collector chosen by {@link #mode}. */
public final class SuspendWrapper implements Flow {
    /**
     * Values 1 to 5 pick a specific collector; every other value, including negatives, is
     * refused when collected.
     */
    public final int mode;
    public final Flow upstream;
    public final Object argument;

    public SuspendWrapper(Flow upstream, Object argument, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.argument = argument;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj;
        switch (this.mode) {
            case 1:
                // Each case replaces the parameter with the wrapper, so the upstream emits into
                // the wrapper, which passes results on to the caller's collector.
                flowCollector = new SubscriptionFilter(flowCollector, (List) this.argument);
                obj = this.upstream.collect(flowCollector, continuation);
                break;
            case 2:
                flowCollector = new CommandItemListMapper(flowCollector, (CommandItemRepositoryImpl) this.argument);
                obj = this.upstream.collect(flowCollector, continuation);
                break;
            case 3:
                flowCollector = new CommandByNameFilter(flowCollector, (String) this.argument);
                obj = this.upstream.collect(flowCollector, continuation);
                break;
            case 4:
                flowCollector = new CommandEntityListMapper(flowCollector, (CommandRepositoryImpl) this.argument);
                obj = this.upstream.collect(flowCollector, continuation);
                break;
            case 5:
                flowCollector = new SetupListMapper(flowCollector, (SetupRepositoryImpl) this.argument);
                obj = this.upstream.collect(flowCollector, continuation);
                break;
            case 0:
            default:
                throw new IllegalArgumentException("Unknown SuspendWrapper mode " + this.mode);
        }
        // Keeps the suspend convention. If the upstream collect suspended, the marker is returned
        // so the caller suspends too; otherwise the upstream's own return value is replaced by
        // Unit.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
