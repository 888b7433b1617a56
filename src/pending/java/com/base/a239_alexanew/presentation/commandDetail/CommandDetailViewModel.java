package com.base.a239_alexanew.presentation.commandDetail;

import com.base.a239_alexanew.presentation.base.BaseViewModel;
import com.domain.models.Command;

import kotlinx.coroutines.flow.o;
import kotlinx.coroutines.flow.p;

import unnamed.CommandDao;
import unnamed.CommandDataSource;
import unnamed.CommandDataSourceImpl;
import unnamed.CommandItemsQuery;
import unnamed.CommandRepository;
import unnamed.CoroutineDispatcher;
import unnamed.DataHolder;
import unnamed.Dispatchers;
import unnamed.FavoriteStore;
import unnamed.FlowWrapper;
import unnamed.ResultKt;
import unnamed.RoomFlow;
import unnamed.RoomSqlQuery;
import unnamed.SuspendWrapper;

public final class CommandDetailViewModel extends BaseViewModel {
    public final androidx.lifecycle.a commandItems;
    public final CommandRepository repository;
    public final p searchEvents;

    public CommandDetailViewModel(Command category, CommandDataSource commandDataSource, FavoriteStore favoriteStore, CommandRepository repository) {
        this.repository = repository;
        this.searchEvents = ResultKt.mutableSharedFlow(0, 64, null, 5);
        // Any CommandDataSource other than CommandDataSourceImpl fails this cast.
        CommandDataSourceImpl dataSourceImpl = (CommandDataSourceImpl) commandDataSource;
        CommandDao dao = dataSourceImpl.dao;
        RoomSqlQuery query = RoomSqlQuery.acquire(0, "SELECT * FROM commandItems");
        String[] tables = {"commandItems"};
        RoomFlow roomFlow = androidx.room.a.a(dao.db, tables, new CommandItemsQuery(0, dao, query));
        // Database reads and search handling run on the IO dispatcher.
        CoroutineDispatcher io = Dispatchers.IO;
        FlowWrapper storedItems = new FlowWrapper(ResultKt.flowOn(new SuspendWrapper(roomFlow, dataSourceImpl, 2), io), 1);
        // Pairs the category's own commands with stored items so favourite state can come from the
        // database.
        FlowWrapper itemsWithFavorites = new FlowWrapper(new o(ResultKt.flowOf(category.getCommands()), storedItems,
                new CommandDetailViewModel$commandItemsWithFavorites$1(category, null)), 2);
        // The exposed list merges these items with the native ads flow.
        this.commandItems = androidx.lifecycle.c.b(new o(itemsWithFavorites, (DataHolder) this.nativeAdsFlow.getValue(),
                new CommandDetailViewModel$1(null)));
        // A new search event abandons the previous search; collection is tied to this ViewModel's
        // scope.
        kotlinx.coroutines.flow.c.f(ResultKt.flowOn(ResultKt.flatMapLatest(this.searchEvents,
                new CommandDetailViewModel$special$$inlined$flatMapLatest$1(null, commandDataSource)), io), ResultKt.viewModelScope(this));
    }
}
