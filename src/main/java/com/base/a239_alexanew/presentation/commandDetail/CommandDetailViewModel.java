/*
 * Builds the list shown for one command category. The category's commands are combined with the
 * stored command items, then with the native ads flow, and the result is exposed as LiveData.
 * Favourite toggles are pushed into a shared flow and handled on the IO dispatcher for as long as
 * the ViewModel scope lives.
 */
package com.base.a239_alexanew.presentation.commandDetail;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.base.a239_alexanew.presentation.base.BaseViewModel;
import com.domain.models.Command;
import com.domain.models.CommandItem;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import unnamed.CommandItemRepository;
import unnamed.CommandListStepFlow;
import unnamed.ListRow;
import unnamed.TranslateRepository;

public final class CommandDetailViewModel extends BaseViewModel {
    public final LiveData<List<ListRow>> commandItems;
    public final TranslateRepository repository;
    public final MutableSharedFlow<CommandItem> favoriteToggles;

    public CommandDetailViewModel(Command category, CommandItemRepository commandDataSource, TranslateRepository repository) {
        this.repository = repository;
        // No replay and room for 64 pending toggles; once the buffer is full, emitters suspend
        // until the collector catches up.
        this.favoriteToggles = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
        // Database reads and favourite toggles run on the IO dispatcher.
        CoroutineDispatcher io = Dispatchers.getIO();
        // The stored rows of the commandItems table, re-read whenever the table changes.
        CommandListStepFlow storedItems = new CommandListStepFlow(FlowKt.flowOn(commandDataSource.getAll(), io), 1);
        // flowOf emits the category's commands once; combine reruns FavoritesCombiner each time
        // the stored items change.
        CommandListStepFlow itemsWithFavorites = new CommandListStepFlow(FlowKt.combine(FlowKt.flowOf(category.getCommands()), storedItems,
                new FavoritesCombiner(category)), 2);
        // combine emits nothing until both the item flow and the ads flow have produced a value;
        // asLiveData collects only while the LiveData has active observers.
        this.commandItems = (LiveData) FlowLiveDataConversions.asLiveData(FlowKt.combine(itemsWithFavorites, getNativeAdsFlow(),
                new AdsCombiner()));
        // A new favourite toggle abandons the previous one; collection is tied to this ViewModel's
        // scope.
        FlowKt.launchIn(FlowKt.flowOn(FlowKt.flatMapLatest(this.favoriteToggles,
                new FavoriteToggleFlow(commandDataSource)), io), ViewModelKt.getViewModelScope(this));
    }
}
