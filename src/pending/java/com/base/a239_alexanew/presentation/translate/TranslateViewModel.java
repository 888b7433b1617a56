package com.base.a239_alexanew.presentation.translate;

import com.base.a239_alexanew.presentation.base.BaseViewModel;

import com.data.repository.CountryRepositoryImpl;

import fxc.dev.common.extension.flow.FlowKt;

import kotlinx.coroutines.flow.p;

import unnamed.AppDispatcher;
import unnamed.Converters;
import unnamed.CoroutineHelpers;
import unnamed.CountryRepository;
import unnamed.DataFlow;
import unnamed.DataHolder;
import unnamed.FlatMapLatestFlow;
import unnamed.FlowDefaults;
import unnamed.IndexedFlow;
import unnamed.IoDispatchers;
import unnamed.MappingFlow;
import unnamed.QueryCallable;
import unnamed.RecentDao;
import unnamed.RecentSource;
import unnamed.RecentSourceImpl;
import unnamed.ReceiveChannelFlow;
import unnamed.RequestSignal;
import unnamed.RoomSqlQuery;
import unnamed.SpeechRecognizer;
import unnamed.TransformFlow;
import unnamed.TranslateRecentRepository;
import unnamed.TranslateRepository;
import unnamed.ViewExtensions;

public final class TranslateViewModel extends BaseViewModel {
    public final TranslateRepository translateRepository;
    public final SpeechRecognizer speechRecognizer;
    public final AppDispatcher dispatcher;
    public final p speechStateChannel;
    public final ReceiveChannelFlow speechStateFlow;
    public final p selectionChannel;
    public final RequestSignal recordRequests;
    public final RequestSignal chatRequests;
    public final RequestSignal selectAllRequests;
    public final p clearChannel;
    public final RequestSignal deleteRequests;
    public final p translateChannel;
    public final androidx.lifecycle.a countryLiveData;
    public final androidx.lifecycle.a speechLiveData;
    public final androidx.lifecycle.a translateItemsLiveData;
    public final androidx.lifecycle.a selectionLiveData;
    public final androidx.lifecycle.a stateLiveData;

    public TranslateViewModel(CountryRepository countryRepository, RecentSource recentSource, TranslateRecentRepository translateRecentRepository, TranslateRepository translateRepository, SpeechRecognizer speechRecognizer, AppDispatcher dispatcher) {
        this.translateRepository = translateRepository;
        this.speechRecognizer = speechRecognizer;
        this.dispatcher = dispatcher;
        // Each channel is assigned before anything below wraps it or receives this. Without that
        // order, speechStateFlow would capture a null field.
        this.speechStateChannel = CoroutineHelpers.mutableSharedFlow(0, 64, null, 5);
        this.speechStateFlow = new ReceiveChannelFlow(this.speechStateChannel);
        this.selectionChannel = CoroutineHelpers.mutableSharedFlow(0, 64, null, 5);
        this.recordRequests = new RequestSignal();
        this.chatRequests = new RequestSignal();
        this.selectAllRequests = new RequestSignal();
        this.clearChannel = CoroutineHelpers.mutableSharedFlow(0, 64, null, 5);
        this.deleteRequests = new RequestSignal();
        this.translateChannel = CoroutineHelpers.mutableSharedFlow(0, 64, null, 5);
        // Both casts require the concrete implementations; any other CountryRepository or
        // RecentSource throws ClassCastException.
        DataHolder selectedCountry = ((CountryRepositoryImpl) countryRepository).getSelectedCountry();
        RecentSourceImpl sourceImpl = (RecentSourceImpl) recentSource;
        RecentDao recentDao = sourceImpl.dao;
        recentDao.getClass();
        // Reads every row of translateRecent. The SQL has no bind parameters.
        RoomSqlQuery query = RoomSqlQuery.acquire(0, "SELECT * FROM translateRecent");
        // Must name the table the query reads; keep the two in step if the SQL changes.
        String[] tables = {"translateRecent"};
        QueryCallable callable = new QueryCallable(2, recentDao, query);
        DataFlow queryFlow = androidx.room.a.a(recentDao.database, tables, callable);
        MappingFlow mappedFlow = new MappingFlow(queryFlow, sourceImpl, 6);
        ((Converters) sourceImpl.converters).getClass();
        // The query and its mapping run on the IO dispatcher, not on the collector's.
        DataHolder recentFlow = CoroutineHelpers.flowOn(mappedFlow, IoDispatchers.IO);
        IndexedFlow recentItems = new IndexedFlow(recentFlow, 11);
        // Despite its name, this is driven by deleteRequests, each paired with the latest selected
        // country.
        DataFlow speechStateWithCountry = FlowKt.withLatestFrom(ViewExtensions.asFlow(this.deleteRequests), selectedCountry,
                new TranslateViewModel$speechRecognizerStateS$1(null));
        IndexedFlow speechStateItems = new IndexedFlow(speechStateWithCountry, 12);
        // flatMapLatest means a new delete request cancels the inner flow still running for the
        // previous one.
        kotlinx.coroutines.flow.internal.d speechFlow = CoroutineHelpers.transformLatest(new FlatMapLatestFlow(speechStateItems, this, 0),
                new TranslateViewModel$special$$inlined$flatMapLatest$1(null, this));
        DataFlow chatFlow = ViewExtensions.asFlow(this.chatRequests);
        IndexedFlow chatItems = new IndexedFlow(chatFlow, 13);
        IndexedFlow clearItems = new IndexedFlow(this.clearChannel, 14);
        DataFlow selectAllFlow = ViewExtensions.asFlow(this.selectAllRequests);
        // Emits the raw recent list. It also emits chat, clear and select-all events, each paired
        // with the latest recent list.
        kotlinx.coroutines.flow.internal.e itemsFlow = CoroutineHelpers.merge(recentItems,
                FlowKt.withLatestFrom(CoroutineHelpers.merge(chatItems, clearItems, new IndexedFlow(selectAllFlow, 15)), recentItems,
                new TranslateViewModel$translateRecentItemsWithSelectionS$1(null)));
        IndexedFlow translateItems = new IndexedFlow(itemsFlow, 16);
        this.countryLiveData = androidx.lifecycle.c.b(selectedCountry);
        this.speechLiveData = androidx.lifecycle.c.b(speechFlow);
        this.translateItemsLiveData = androidx.lifecycle.c.b(translateItems);
        // The same latest-only rule applies: a newer selection event cancels the repository work
        // for the previous one.
        this.selectionLiveData = androidx.lifecycle.c.b(CoroutineHelpers.transformLatest(new FlatMapLatestFlow(this.selectionChannel, this, 1),
                new TranslateViewModel$special$$inlined$flatMapLatest$2(null, translateRecentRepository)));
        // Each record request is paired with the latest translate items, not with a fresh query.
        DataFlow recordWithItems = FlowKt.withLatestFrom(ViewExtensions.asFlow(this.recordRequests), translateItems, new TranslateViewModel$3(null));
        IndexedFlow recordItems = new IndexedFlow(recordWithItems, 17);
        TranslateViewModel$5 translateViewModel$5 = new TranslateViewModel$5(recentSource, null);
        int concurrency = FlowDefaults.DEFAULT_CONCURRENCY;
        TransformFlow recordTransform = new TransformFlow(recordItems, translateViewModel$5, 1);
        IndexedFlow recordResults = new IndexedFlow(recordTransform, 23);
        TranslateViewModel$6 viewModel$6 = new TranslateViewModel$6(null);
        this.stateLiveData = androidx.lifecycle.c.b(new TransformFlow(recordResults, viewModel$6, 2));
        DataFlow translateWithCountry = FlowKt.withLatestFrom(this.translateChannel, selectedCountry,
                new TranslateViewModel$special$$inlined$withLatestFrom$1(null));
        IndexedFlow translateRequests = new IndexedFlow(translateWithCountry, 18);
        TranslateViewModel$8 translateViewModel$8 = new TranslateViewModel$8(recentSource, null);
        TransformFlow translateTransform = new TransformFlow(translateRequests, translateViewModel$8, 1);
        // This translate pipeline is not exposed as LiveData. It is started in viewModelScope
        // instead.
        kotlinx.coroutines.flow.c.f(new IndexedFlow(translateTransform, 23), CoroutineHelpers.viewModelScope(this));
    }
}
