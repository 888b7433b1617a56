package com.base.a239_alexanew.presentation.setupDetail;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import com.base.a239_alexanew.presentation.base.BaseViewModel;
import com.data.repository.CommandRepositoryImpl;
import com.domain.models.Command;
import com.domain.models.Setup;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.FlowKt;

import unnamed.SetupFlowHolder;
import unnamed.ViewExtensions;

/**
 * Holds the chosen setup and its details for the detail screen.
 */
public final class SetupDetailViewModel extends BaseViewModel {
    public final LiveData<Setup> setupState;
    public final SetupFlowHolder setupFlow;
    public final LiveData<Command> selectedCommand;

    public SetupDetailViewModel(Setup setup, CommandRepositoryImpl commandRepository) {
        super();
        SetupItemBlock block = new SetupItemBlock(setup);
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        this.setupState = CoroutineLiveDataKt.liveData(context, 5000L, block);
        this.setupFlow = new SetupFlowHolder();
        // Each setupFlow emission restarts the detail lookup for this setup and cancels the one
        // still running.
        this.selectedCommand = FlowLiveDataConversions.asLiveData(FlowKt.flatMapLatest(ViewExtensions.asFlow(setupFlow),
                new SetupCommandLookup(commandRepository, setup)));
    }
}
