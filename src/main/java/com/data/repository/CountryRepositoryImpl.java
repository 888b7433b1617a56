/*
 * Reads country data from two sources: a bundled countries.json asset decoded into CountryDto
 * objects, and the selected country read as a string preference from the data store and turned
 * into a Country flow. Adding a recent country is handed to RecentCountriesKt, which receives this
 * repository so it can use the stores held here.
 */
package com.data.repository;

import android.content.Context;

import com.data.datastore.DataStoreUtils;
import com.domain.models.Country;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.CountryDto;
import unnamed.CountryFlow;
import unnamed.CountryRepository;
import unnamed.CountryStore;
import unnamed.DataStoreProvider;
import unnamed.DispatcherProvider;
import unnamed.StringPreferenceFlow;
import unnamed.ViewExtensions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

public final class CountryRepositoryImpl implements CountryRepository {
    public final Context context;
    public final DataStoreProvider dataStore;
    public final CountryStore countryStore;
    public final DispatcherProvider dispatcher;

    public CountryRepositoryImpl(Context context, DataStoreProvider dataStoreProvider, CountryStore countryStore, DispatcherProvider dispatcher) {

        this.context = context;
        this.dataStore = dataStoreProvider;
        this.countryStore = countryStore;
        this.dispatcher = dispatcher;
    }

    /**
     * A missing or unreadable asset gives an empty list; malformed JSON is not caught here, so the
     * decoding exception reaches the caller.
     */
    public final List<CountryDto> getCountries() {
        List list;
        String json = ViewExtensions.readAssetFile(this.context, "countries.json");
        // The serializer is built per call as a list of CountryDto, so the file must hold a JSON
        // array at its top level.
        return (json == null || (list = Json.Default.decodeFromString(BuiltinSerializersKt.ListSerializer(CountryDto.Companion.serializer()), json)) == null) ? EmptyList.INSTANCE : list;
    }

    /**
     * Suspend entry point in continuation-passing form; the caller's continuation is passed on so
     * the work can resume after a suspension.
     */
    public final Object addRecentCountry(Country country, Continuation<? super Unit> continuation) {
        Object result = RecentCountriesKt.addCountryToRecents(this, country, continuation);
        // The suspend marker is passed back as is; otherwise the block's own result is dropped and
        // Unit.INSTANCE is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * The preference stream for key selected_country is wrapped twice by CountryFlow, tag 2 first
     * and then tag 3, and the whole chain runs on IO.
     */
    public final Flow<Country> getSelectedCountry() {
        StringPreferenceFlow readStringFlow = DataStoreUtils.readStringFlow(this.dataStore.dataStore, "selected_country");
        CountryFlow countryFlow = new CountryFlow(readStringFlow, this, 2);
        return FlowKt.flowOn(new CountryFlow(countryFlow, this, 3), Dispatchers.getIO());
    }
}
