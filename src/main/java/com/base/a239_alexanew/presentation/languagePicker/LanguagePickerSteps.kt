/*
 * Supplies the language picker's data steps as suspend function objects that a view model chains
 * together. They cover the country source, recording and selecting a picked country, joining the
 * recent and full lists, filtering by search text, and marking the chosen country. A null search
 * result means no search is active, and ResultsCombiner then falls back to the default list.
 * JvmName exposes the top-level function under the class name LanguagePickerSteps.
 */
@file:JvmName("LanguagePickerSteps")

package com.base.a239_alexanew.presentation.languagePicker

import com.data.entities.CountryEntity
import com.data.repository.CountryRepositoryImpl
import com.domain.models.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import unnamed.AdapterItem

/** All countries of the bundled list, read when collected, as the entities the next step maps. */
fun countriesOf(repository: CountryRepositoryImpl): Flow<List<*>> = flow {
    // getCountries is read again on every collection, and each country is copied field by field
    // into a CountryEntity.
    emit(repository.getCountries().map { CountryEntity(it.flag, it.langCode, it.countryLang, it.countryName) })
}

/** Adds a picked country to the recent ones (see [recordRecentCountry]). */
class RecordRecentCountryFlow(private val repository: CountryRepositoryImpl) : suspend (Country) -> Flow<Unit> {
    /**
     * Nothing is recorded until the returned flow is collected; the flow's own collector is then
     * handed to recordRecentCountry.
     */
    override suspend fun invoke(country: Country): Flow<Unit> = flow { recordRecentCountry(this, country, repository) }
}

/** Stores a picked country as the chosen one (see [selectCountry]). */
class SelectCountryFlow(private val repository: CountryRepositoryImpl) : suspend (Country) -> Flow<Unit> {
    /**
     * Like the recent step, the selection is stored only when the flow is collected.
     */
    override suspend fun invoke(country: Country): Flow<Unit> = flow { selectCountry(this, country, repository) }
}

/** The default list: recent rows, then all rows. */
class CountryListsCombiner : suspend (List<AdapterItem>, List<AdapterItem>) -> List<AdapterItem> {
    override suspend fun invoke(recent: List<AdapterItem>, all: List<AdapterItem>): List<AdapterItem> =
        recent.combineCountryLists(all)
}

/** The countries matching the search text, or null while there is no search. */
class CountrySearchFilter : suspend (String?, List<Country>) -> List<Country>? {
    /**
     * The query goes to filterCountriesByName unchanged, including when it is null.
     */
    override suspend fun invoke(query: String?, countries: List<Country>): List<Country>? =
        countries.filterCountriesByName(query)
}

/** Starts the search results with "no search". */
class NullSearchResultStart : suspend (FlowCollector<List<AdapterItem>?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<AdapterItem>?>) {
        // The cast only reinterprets the collector's generic type and is not checked at run time.
        @Suppress("UNCHECKED_CAST")
        emitNullSearchResult(collector as FlowCollector<List<Country>?>)
    }
}

/** The search results while searching, the default list otherwise. */
class ResultsCombiner : suspend (List<AdapterItem>, List<AdapterItem>?) -> List<AdapterItem> {
    override suspend fun invoke(default: List<AdapterItem>, search: List<AdapterItem>?): List<AdapterItem> =
        default.chooseNonNullList(search)
}

/** Checks the chosen country in the list. */
class SelectionMarker : suspend (List<AdapterItem>, Country) -> List<AdapterItem> {
    /**
     * The chosen country comes in separately from the rows, so a new selection re-marks the same
     * list.
     */
    override suspend fun invoke(items: List<AdapterItem>, selected: Country): List<AdapterItem> =
        items.markSelectedCountry(selected)
}
