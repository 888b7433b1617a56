package com.data.repository;

import android.content.Context;

import unnamed.CommandRepository;
import unnamed.CommandStore;
import unnamed.DispatcherProvider;
import unnamed.MappedFlow;
import unnamed.c00;
import unnamed.dg0;
import unnamed.e02;
import unnamed.l50;

public final class CommandRepositoryImpl implements CommandRepository {
    public final Context context;
    public final CommandStore commandStore;
    public final DispatcherProvider dispatcher;

    /**
     * Only stores dependencies; no work happens until getAll is called.
     */
    public CommandRepositoryImpl(Context context, CommandStore commandStore, DispatcherProvider dispatcher) {
        this.context = context;
        this.commandStore = commandStore;
        this.dispatcher = dispatcher;
    }

    public final dg0 getAll() {
        // Each call builds a new flow chain; MappedFlow receives this repository and the tag 4.
        return c00.J(new MappedFlow(new e02(new CommandRepositoryImpl$getAll$1(this, null)), this, 4), l50.b);
    }
}
