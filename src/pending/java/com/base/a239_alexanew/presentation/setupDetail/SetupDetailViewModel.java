package com.base.a239_alexanew.presentation.setupDetail;

import androidx.lifecycle.c;

import com.base.a239_alexanew.presentation.base.BaseViewModel;
import com.domain.models.Setup;

import kotlin.coroutines.EmptyCoroutineContext;

import unnamed.ResultKt;
import unnamed.SetupFlowHolder;
import unnamed.SetupRepository;
import unnamed.ViewExtensions;

/**
 * Holds the chosen setup and its details for the detail screen.
 */
public final class SetupDetailViewModel extends BaseViewModel {
    public final androidx.lifecycle.a setupState;
    public final SetupFlowHolder setupFlow;
    public final androidx.lifecycle.a detailState;

    public SetupDetailViewModel(Setup setup, SetupRepository setupRepository) {
        super();
        SetupDetailViewModel$setupItem$1 block = new SetupDetailViewModel$setupItem$1(setup, null);
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        this.setupState = new androidx.lifecycle.a(context, 5000L, block);
        this.setupFlow = new SetupFlowHolder();
        // Each setupFlow emission restarts the detail lookup for this setup and cancels the one
        // still running.
        this.detailState = c.b(ResultKt.transformLatest(ViewExtensions.asFlow(setupFlow),
                new SetupDetailViewModel$special$$inlined$flatMapLatest$1(null, setupRepository, setup)));
    }
}
