package com.data.repository;

import android.content.Context;

import unnamed.DispatcherProvider;
import unnamed.MappedFlow;
import unnamed.SetupRepository;
import unnamed.SetupStore;
import unnamed.c00;
import unnamed.dg0;
import unnamed.e02;
import unnamed.l50;

public final class SetupRepositoryImpl implements SetupRepository {
    public final Context context;
    public final SetupStore setupStore;
    public final DispatcherProvider dispatcher;

    /**
     * Only stores dependencies; no work happens until getAll is called.
     */
    public SetupRepositoryImpl(Context context, SetupStore setupStore, DispatcherProvider dispatcher) {
        this.context = context;
        this.setupStore = setupStore;
        this.dispatcher = dispatcher;
    }

    public final dg0 getAll() {
        // Each call builds a new flow chain; MappedFlow receives this repository and the tag 5.
        return c00.J(new MappedFlow(new e02(new SetupRepositoryImpl$getAll$1(this, null)), this, 5), l50.b);
    }
}
