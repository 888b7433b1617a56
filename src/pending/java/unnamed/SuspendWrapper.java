package unnamed;

import com.base.a239_alexanew.presentation.language.LanguageActivity;
import com.base.a239_alexanew.presentation.language.LanguageSelectionCollector;
import com.base.a239_alexanew.presentation.subscription.SubscriptionFilter;
import com.data.repository.CommandByNameFilter;
import com.data.repository.EntitySourceCollector;
import com.data.repository.ItemRepository;
import com.data.repository.ItemRepositoryCollector;
import com.data.repository.ItemSourceCollector;
import com.data.repository.ListRepository;
import com.data.repository.ListRepositoryCollector;

import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Collects the upstream holder through a collector chosen by {@link #mode}. */
public final class SuspendWrapper implements DataHolder {
    /**
     * Values 0 to 5 pick a specific collector; every other value, including negatives, falls
     * through to the EntitySource collector.
     */
    public final int mode;
    public final DataHolder upstream;
    /**
     * Must match the type the mode casts it to, or collect throws ClassCastException.
     */
    public final Object argument;

    public SuspendWrapper(DataHolder upstream, Object argument, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.argument = argument;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj;
        switch (this.mode) {
            case 0:
                flowCollector = new LanguageSelectionCollector(flowCollector, (LanguageActivity) this.argument);
                obj = this.upstream.collect(flowCollector, continuation);
                break;
            case 1:
                flowCollector = new SubscriptionFilter(flowCollector, (List) this.argument);
                obj = this.upstream.collect(flowCollector, continuation);
                break;
            case 2:
                flowCollector = new ItemSourceCollector(flowCollector, (ItemSource) this.argument);
                obj = this.upstream.collect(flowCollector, continuation);
                break;
            case 3:
                flowCollector = new CommandByNameFilter(flowCollector, (String) this.argument);
                obj = this.upstream.collect(flowCollector, continuation);
                break;
            case 4:
                flowCollector = new ListRepositoryCollector(flowCollector, (ListRepository) this.argument);
                obj = this.upstream.collect(flowCollector, continuation);
                break;
            case 5:
                flowCollector = new ItemRepositoryCollector(flowCollector, (ItemRepository) this.argument);
                obj = this.upstream.collect(flowCollector, continuation);
                break;
            default:
                flowCollector = new EntitySourceCollector(flowCollector, (EntitySource) this.argument);
                obj = this.upstream.collect(flowCollector, continuation);
                break;
        }
        // A suspension marker is passed through so the caller suspends too; any other upstream
        // result is replaced by Unit.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
