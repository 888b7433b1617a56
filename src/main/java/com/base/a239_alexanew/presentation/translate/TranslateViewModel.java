/*
 * Turns user requests, emitted into public shared flows and request signals, into Kotlin flow
 * pipelines that end in LiveData or background work. Recent translations are read from the Room
 * table translateRecent as a flow that re-queries on table changes. They are mapped on the IO
 * dispatcher, then merged with selection, clear and select-all events to form
 * translateItemsLiveData. Record requests with the latest selected country drive speechLiveData.
 * Selection requests drive selectionLiveData. Delete requests take the latest item list and feed
 * stateLiveData. Translate requests with the latest country pass through a step built from the
 * recent repository, and that chain runs in viewModelScope for the view model's whole life.
 */
package com.base.a239_alexanew.presentation.translate;

import com.base.a239_alexanew.presentation.base.BaseViewModel;
import com.data.repository.CountryRepositoryImpl;
import com.data.repository.TranslateRecentRepositoryImpl;
import com.domain.models.Country;
import com.domain.models.TranslateRecent;
import com.domain.models.TranslateResult;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import fxc.dev.common.extension.flow.FlowKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import unnamed.AppDispatcher;
import unnamed.Converters;
import unnamed.CoroutineHelpers;
import unnamed.CountryRepository;
import unnamed.ListeningFilterFlow;
import unnamed.IndexedFlow;
import unnamed.MappingFlow;
import unnamed.QueryCallable;
import unnamed.RequestSignal;
import unnamed.SpeechRecognizer;
import unnamed.TransformFlow;
import unnamed.TranslateRecentDao;
import unnamed.TranslateRecentRepository;
import unnamed.TranslateRepository;
import unnamed.TranslateResultRepository;

public final class TranslateViewModel extends BaseViewModel {
    public final TranslateRepository translateRepository;
    public final SpeechRecognizer speechRecognizer;
    public final AppDispatcher dispatcher;
    public final MutableSharedFlow<Float> speechStateChannel;
    public final SharedFlow<Float> speechStateFlow;
    public final MutableSharedFlow<TranslateRecent> selectionChannel;
    public final RequestSignal recordRequests;
    public final RequestSignal selectionToggled;
    public final RequestSignal selectAllRequests;
    public final MutableSharedFlow<TranslateRecent> clearChannel;
    public final RequestSignal deleteRequests;
    public final MutableSharedFlow<String> translateChannel;
    public final LiveData<Country> countryLiveData;
    public final LiveData<SpeechRecognizerState> speechLiveData;
    public final LiveData<List<TranslateRecent>> translateItemsLiveData;
    public final LiveData<TranslateResult> selectionLiveData;
    public final LiveData<Unit> stateLiveData;

    public TranslateViewModel(CountryRepository countryRepository, TranslateRecentRepository translateRecentRepository, TranslateResultRepository translateResultRepository, TranslateRepository translateRepository, SpeechRecognizer speechRecognizer, AppDispatcher dispatcher) {
        this.translateRepository = translateRepository;
        this.speechRecognizer = speechRecognizer;
        this.dispatcher = dispatcher;
        // Zero replay and 64 buffered slots with SUSPEND. A new collector sees only later values,
        // a slow collector can fall 64 values behind before emit suspends, and values emitted with
        // no subscriber are lost. The other three channels use the same settings.
        this.speechStateChannel = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
        this.speechStateFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.speechStateChannel);
        this.selectionChannel = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
        this.recordRequests = new RequestSignal();
        this.selectionToggled = new RequestSignal();
        this.selectAllRequests = new RequestSignal();
        this.clearChannel = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
        this.deleteRequests = new RequestSignal();
        this.translateChannel = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
        // Both casts require the concrete implementations; any other CountryRepository or
        // TranslateRecentRepository throws ClassCastException.
        Flow<Country> selectedCountry = ((CountryRepositoryImpl) countryRepository).getSelectedCountry();
        TranslateRecentRepositoryImpl sourceImpl = (TranslateRecentRepositoryImpl) translateRecentRepository;
        TranslateRecentDao recentDao = sourceImpl.dao;
        // getClass() here only forces a NullPointerException if the repository's dao is null, so
        // construction fails immediately.
        recentDao.getClass();
        // The query takes 0 bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM translateRecent", 0);
        String[] tables = {"translateRecent"};
        QueryCallable callable = new QueryCallable(2, recentDao, query);
        // Listing translateRecent makes Room re-run the callable whenever that table is
        // invalidated. false means the query is not wrapped in a transaction.
        Flow queryFlow = CoroutinesRoom.createFlow(recentDao.database, false, tables, callable);
        MappingFlow mappedFlow = new MappingFlow(queryFlow, sourceImpl, 6);
        ((Converters) sourceImpl.converters).getClass();
        // flowOn moves the query and the mapping upstream of this point onto IO. Downstream
        // operators still run in the collector's context.
        Flow recentFlow = kotlinx.coroutines.flow.FlowKt.flowOn(mappedFlow, Dispatchers.getIO());
        IndexedFlow recentItems = new IndexedFlow(recentFlow, 11);
        // Driven by recordRequests (sent once the microphone is granted), each paired with the latest selected
        // country.
        Flow speechStateWithCountry = FlowKt.withLatestFrom(this.recordRequests, selectedCountry,
                (Function3) PassThroughCountryKt.passThroughCountryStep);
        IndexedFlow speechStateItems = new IndexedFlow(speechStateWithCountry, 12);
        // flatMapLatest means a new record request cancels the inner flow still running for the
        // previous one.
        Flow speechFlow = CoroutineHelpers.transformLatest((Flow) new ListeningFilterFlow(speechStateItems, this, 0),
                (Function3) SpeechRecognizerFlatMapKt.speechRecognizerStates(this));
        IndexedFlow selectionToggledItems = new IndexedFlow(this.selectionToggled, 13);
        IndexedFlow clearItems = new IndexedFlow(this.clearChannel, 14);
        // Emits the raw recent list. It also emits selection-toggle, clear and select-all events, each paired
        // with the latest recent list.
        Flow itemsFlow = CoroutineHelpers.merge(recentItems,
                FlowKt.withLatestFrom(CoroutineHelpers.merge(selectionToggledItems, clearItems, new IndexedFlow(this.selectAllRequests, 15)), recentItems,
                (Function3) TranslateRecentSelectionKt.selectionActionStep));
        IndexedFlow translateItems = new IndexedFlow(itemsFlow, 16);
        // Each asLiveData result collects its flow only while it has an active observer.
        // Collection stops after the library's default timeout once the last observer leaves.
        this.countryLiveData = FlowLiveDataConversions.asLiveData(selectedCountry);
        this.speechLiveData = FlowLiveDataConversions.asLiveData(speechFlow);
        this.translateItemsLiveData = FlowLiveDataConversions.asLiveData((Flow) translateItems);
        // Using transformLatest means a new selection cancels the result lookup still running for
        // the previous one.
        this.selectionLiveData = FlowLiveDataConversions.asLiveData(CoroutineHelpers.transformLatest((Flow) new ListeningFilterFlow(this.selectionChannel, this, 1),
                (Function3) TranslateRecentFlatMapKt.translateRecentStep(translateResultRepository)));
        // Each delete request is paired with the latest translate items, not with a fresh query.
        Flow recordWithItems = FlowKt.withLatestFrom(this.deleteRequests, translateItems, (Function3) TranslateRecentsPassThroughKt.recentsPassThroughStep);
        IndexedFlow recordItems = new IndexedFlow(recordWithItems, 17);
        Function2 deleteRecentsStep = DeleteRecentsByIdsKt.deleteRecentsByIdsStep(translateRecentRepository);
        TransformFlow recordTransform = new TransformFlow(recordItems, deleteRecentsStep, 1);
        IndexedFlow recordResults = new IndexedFlow(recordTransform, 23);
        Function2 pauseStep = PauseHalfSecondKt.pauseHalfSecondStep;
        this.stateLiveData = FlowLiveDataConversions.asLiveData((Flow) new TransformFlow(recordResults, pauseStep, 2));
        // Translate requests are paired with whatever country selectedCountry emitted last.
        Flow translateWithCountry = FlowKt.withLatestFrom(this.translateChannel, selectedCountry,
                (Function3) PairWithLatestKt.pairWithLatestStep);
        IndexedFlow translateRequests = new IndexedFlow(translateWithCountry, 18);
        Function2 insertRecentStep = InsertTranslateRecentKt.insertRecentStep(translateRecentRepository);
        TransformFlow translateTransform = new TransformFlow(translateRequests, insertRecentStep, 1);
        // launchIn starts this chain in viewModelScope, so translate requests are handled whether
        // or not any LiveData is observed. It is cancelled when the view model is cleared.
        kotlinx.coroutines.flow.FlowKt.launchIn(new IndexedFlow(translateTransform, 23), ViewModelKt.getViewModelScope(this));
    }
}
