/*
 * Serves the command list as a flow: the command store reads its entities with the app context,
 * SuspendWrapper wraps that stream, and flowOn moves the upstream work onto the IO dispatcher. The
 * repository keeps no state beyond its three constructor arguments.
 */
package com.data.repository;

import android.content.Context;

import unnamed.CommandRepository;
import unnamed.CommandStore;
import unnamed.DispatcherProvider;
import unnamed.SuspendWrapper;
import com.domain.models.Command;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CommandRepositoryImpl implements CommandRepository {
    public final Context context;
    public final CommandStore commandStore;
    public final DispatcherProvider dispatcher;

    public CommandRepositoryImpl(Context context, CommandStore commandStore, DispatcherProvider dispatcher) {
        this.context = context;
        this.commandStore = commandStore;
        this.dispatcher = dispatcher;
    }

    /**
     * Because flowOn only changes the context of upstream steps, the store read and the wrapper
     * run on IO, while the collector keeps its own dispatcher.
     */
    public final Flow<List<Command>> getAll() {
        // Each call builds a new flow chain; SuspendWrapper receives this repository and the tag 4.
        return FlowKt.flowOn(new SuspendWrapper(this.commandStore.entities(this.context), this, 4), Dispatchers.getIO());
    }
}
