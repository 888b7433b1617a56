/*
 * Serves the setup list as a flow: the setup store reads its entities with the app context,
 * SuspendWrapper wraps that stream, and flowOn moves the upstream work onto the IO dispatcher.
 */
package com.data.repository;

import android.content.Context;

import unnamed.DispatcherProvider;
import unnamed.SuspendWrapper;
import unnamed.SetupRepository;
import unnamed.SetupStore;
import com.domain.models.Setup;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SetupRepositoryImpl implements SetupRepository {
    public final Context context;
    public final SetupStore setupStore;
    public final DispatcherProvider dispatcher;

    public SetupRepositoryImpl(Context context, SetupStore setupStore, DispatcherProvider dispatcher) {
        this.context = context;
        this.setupStore = setupStore;
        this.dispatcher = dispatcher;
    }

    /**
     * Only the store read and the wrapper move to IO; downstream operators and the collector stay
     * on the caller's dispatcher.
     */
    public final Flow<List<Setup>> getAll() {
        // Each call builds a new flow chain; SuspendWrapper receives this repository and the tag 5.
        return FlowKt.flowOn(new SuspendWrapper(this.setupStore.entities(this.context), this, 5), Dispatchers.getIO());
    }
}
