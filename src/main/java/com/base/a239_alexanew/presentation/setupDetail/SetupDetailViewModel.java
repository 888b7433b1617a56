/*
 * Holds state for one setup's detail screen. setupState is a liveData driven by SetupItemBlock for
 * the given setup, and the 5000 ms timeout keeps that block running that long after the last
 * observer leaves. Each signal sent into setupFlow runs SetupCommandLookup for the setup through
 * flatMapLatest, which cancels any lookup still running. Its result is exposed as selectedCommand.
 */
package com.base.a239_alexanew.presentation.setupDetail;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import com.base.a239_alexanew.presentation.base.BaseViewModel;
import com.data.repository.CommandRepositoryImpl;
import com.domain.models.Command;
import com.domain.models.Setup;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;

public final class SetupDetailViewModel extends BaseViewModel {
    public final LiveData<Setup> setupState;
    public final Channel<kotlin.Unit> setupFlow;
    public final LiveData<Command> selectedCommand;

    public SetupDetailViewModel(Setup setup, CommandRepositoryImpl commandRepository) {
        super();
        SetupItemBlock block = new SetupItemBlock(setup);
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        this.setupState = CoroutineLiveDataKt.liveData(context, 5000L, block);
        // A conflated channel keeps only the latest unread signal, so several sends before the
        // flow reads collapse into one lookup.
        this.setupFlow = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
        this.selectedCommand = FlowLiveDataConversions.asLiveData(FlowKt.flatMapLatest(FlowKt.receiveAsFlow(setupFlow),
                new SetupCommandLookup(commandRepository, setup)));
    }
}
