package com.base.a239_alexanew.presentation.languagePicker;

import com.base.a239_alexanew.presentation.base.BaseViewModel;
import com.data.datastore.DataStoreUtils;
import com.data.repository.CountryRepositoryImpl;

import fxc.dev.common.extension.flow.FlowKt;

import kotlinx.coroutines.flow.j;
import kotlinx.coroutines.flow.o;
import kotlinx.coroutines.flow.p;

import unnamed.AppDispatchers;
import unnamed.CombinedFlow;
import unnamed.CountryFlowMapper;
import unnamed.CountryRepository;
import unnamed.DispatchedFlow;
import unnamed.FlowTransform;
import unnamed.PreferenceFlow;
import unnamed.ResultKt;
import unnamed.TaskDispatcher;

/**
 * Builds the picker state from all countries, recent countries, the search text and the current
 * selection.
 */
public final class LanguagePickerViewModel extends BaseViewModel {
    public final p queryInput = ResultKt.mutableSharedFlow(0, 64, null, 5);
    public final p searchInput = ResultKt.mutableSharedFlow(0, 64, null, 5);
    public final androidx.lifecycle.a state;

    public LanguagePickerViewModel(CountryRepository repository) {
        super();
        // Each new query cancels the previous inner work; the job lasts only as long as
        // viewModelScope.
        kotlinx.coroutines.flow.c.f(ResultKt.transformLatest(queryInput,
                new LanguagePickerViewModel$special$$inlined$flatMapLatest$1(null, repository)),
                ResultKt.viewModelScope(this));
        kotlinx.coroutines.flow.c.f(ResultKt.transformLatest(queryInput,
                new LanguagePickerViewModel$special$$inlined$flatMapLatest$2(null, repository)),
                ResultKt.viewModelScope(this));
        // Requires the concrete CountryRepositoryImpl; any other CountryRepository throws
        // ClassCastException here.
        CountryRepositoryImpl repositoryImpl = (CountryRepositoryImpl) repository;
        DispatchedFlow selectionFlow = repositoryImpl.getSelectionFlow();
        FlowTransform countriesSource = ResultKt.toFlowTransform(repositoryImpl.getCountriesFlow());
        CountryFlowMapper countriesMapper = new CountryFlowMapper(countriesSource, repositoryImpl, 0);
        TaskDispatcher ioDispatcher = AppDispatchers.io;
        // Loading countries runs on the IO dispatcher, keeping disk work off the main thread.
        DispatchedFlow allCountries = ResultKt.flowOn(countriesMapper, ioDispatcher);
        FlowTransform allCountriesMapped = new FlowTransform(allCountries, 5);
        // Recent countries are read again whenever the "recent_countries" preference changes.
        PreferenceFlow recentPreferences = DataStoreUtils.observe(repositoryImpl.preferences.dataStore, "recent_countries");
        FlowTransform recentSource = new FlowTransform(recentPreferences, 20);
        CountryFlowMapper recentMapper = new CountryFlowMapper(recentSource, repositoryImpl, 1);
        FlowTransform recentCountries = new FlowTransform(recentMapper, 21);
        // Decoding recent countries also runs on the IO dispatcher.
        DispatchedFlow recentOnIo = ResultKt.flowOn(recentCountries, ioDispatcher);
        FlowTransform recentMapped = new FlowTransform(recentOnIo, 6);
        j recentWrapped = new j(recentMapped);
        FlowTransform defaultSource = new FlowTransform(recentWrapped, 7);
        LanguagePickerViewModel$defaultResultCountryS$1 defaultCombiner = new LanguagePickerViewModel$defaultResultCountryS$1(null);
        o defaultResult = new o(defaultSource, allCountriesMapped, defaultCombiner);
        // Search results are recomputed whenever either the search text or the full country list
        // emits.
        CombinedFlow searchCombined = FlowKt.combineLatest(new FlowTransform(searchInput, 8), allCountries,
                new LanguagePickerViewModel$searchResultCountryS$2(null));
        FlowTransform searchMapped = new FlowTransform(searchCombined, 9);
        LanguagePickerViewModel$searchResultCountryS$4 searchTransform = new LanguagePickerViewModel$searchResultCountryS$4(null);
        kotlinx.coroutines.flow.e searchResult = new kotlinx.coroutines.flow.e(searchTransform, searchMapped);
        LanguagePickerViewModel$3 resultsCombiner = new LanguagePickerViewModel$3(null);
        o results = new o(defaultResult, searchResult, resultsCombiner);
        LanguagePickerViewModel$4 selectionCombiner = new LanguagePickerViewModel$4(null);
        // The selection flow joins at the last step, after the default and search results.
        o stateFlow = new o(results, selectionFlow, selectionCombiner);
        this.state = androidx.lifecycle.c.b(new FlowTransform(stateFlow, 10));
    }
}
