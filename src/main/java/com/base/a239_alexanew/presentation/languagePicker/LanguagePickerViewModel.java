/*
 * Builds the language picker's list state from a country repository and turns picks into stored
 * choices. Each country emitted into countryPicks is collected twice in the view model scope, once
 * to record it as recent and once to store it as selected. The list combines recent countries with
 * all countries, a search result filtered from all countries by the latest query, and the selected
 * country, and is exposed as LiveData. The repository must be a CountryRepositoryImpl, or the
 * casts throw ClassCastException.
 */
package com.base.a239_alexanew.presentation.languagePicker;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.base.a239_alexanew.presentation.base.BaseViewModel;
import com.data.datastore.DataStoreUtils;
import com.data.repository.CountryRepositoryImpl;
import com.domain.models.Country;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import unnamed.AdapterItem;
import unnamed.CountryFlowMapper;
import unnamed.CountryRepository;
import unnamed.FlowTransform;

public final class LanguagePickerViewModel extends BaseViewModel {
    /**
     * No replay and a 64-slot buffer: a value emitted while nothing collects is not kept for later
     * subscribers.
     */
    public final MutableSharedFlow<Country> countryPicks = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
    public final MutableSharedFlow<String> searchInput = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
    public final LiveData<List<AdapterItem>> state;

    public LanguagePickerViewModel(CountryRepository repository) {
        super();
        // flatMapLatest cancels the previous pick's inner flow if it is still running when a new
        // pick arrives.
        FlowKt.launchIn(FlowKt.flatMapLatest(countryPicks,
                new RecordRecentCountryFlow((CountryRepositoryImpl) repository)),
                ViewModelKt.getViewModelScope(this));
        FlowKt.launchIn(FlowKt.flatMapLatest(countryPicks,
                new SelectCountryFlow((CountryRepositoryImpl) repository)),
                ViewModelKt.getViewModelScope(this));
        CountryRepositoryImpl repositoryImpl = (CountryRepositoryImpl) repository;
        Flow selectionFlow = repositoryImpl.getSelectedCountry();
        Flow countriesSource = LanguagePickerSteps.countriesOf(repositoryImpl);
        CountryFlowMapper countriesMapper = new CountryFlowMapper(countriesSource, repositoryImpl, 0);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Flow allCountries = FlowKt.flowOn(countriesMapper, ioDispatcher);
        FlowTransform allCountriesMapped = new FlowTransform(allCountries, 5);
        // Recent countries are read from the data store entry "recent_countries", mapped to
        // countries on the IO dispatcher.
        Flow recentPreferences = DataStoreUtils.readStringFlow(repositoryImpl.dataStore.dataStore, "recent_countries");
        FlowTransform recentSource = new FlowTransform(recentPreferences, 20);
        CountryFlowMapper recentMapper = new CountryFlowMapper(recentSource, repositoryImpl, 1);
        FlowTransform recentCountries = new FlowTransform(recentMapper, 21);
        Flow recentOnIo = FlowKt.flowOn(recentCountries, ioDispatcher);
        FlowTransform recentMapped = new FlowTransform(recentOnIo, 6);
        // Skips equal consecutive recent lists so the combined state isn't recomputed for no
        // change.
        Flow recentWrapped = FlowKt.distinctUntilChanged(recentMapped);
        FlowTransform defaultSource = new FlowTransform(recentWrapped, 7);
        CountryListsCombiner defaultCombiner = new CountryListsCombiner();
        Flow defaultResult = FlowKt.combine(defaultSource, allCountriesMapped, defaultCombiner);
        Flow searchCombined = FlowKt.combine(new FlowTransform(searchInput, 8), allCountries,
                new CountrySearchFilter());
        FlowTransform searchMapped = new FlowTransform(searchCombined, 9);
        NullSearchResultStart searchTransform = new NullSearchResultStart();
        // combine produces nothing until every input has emitted once, so the search branch has no
        // value until searchInput emits unless the onStart action supplies one.
        Flow searchResult = FlowKt.onStart(searchMapped, searchTransform);
        ResultsCombiner resultsCombiner = new ResultsCombiner();
        Flow results = FlowKt.combine(defaultResult, searchResult, resultsCombiner);
        SelectionMarker selectionCombiner = new SelectionMarker();
        // The selection is combined last, so a new selected country re-marks the current results
        // without rerunning the search.
        Flow stateFlow = FlowKt.combine(results, selectionFlow, selectionCombiner);
        this.state = FlowLiveDataConversions.asLiveData(new FlowTransform(stateFlow, 10));
    }

    /** Keeps the picked country as the chosen language and adds it to the recent ones. */
    public final void selectCountry(Country country) {
        // tryEmit never suspends; it returns false, ignored here, if the 64-slot buffer is full.
        countryPicks.tryEmit(country);
    }
}
