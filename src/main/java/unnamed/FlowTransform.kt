/*
 * Builds the cold flows of the language picker and the recent-countries data by wrapping an
 * upstream flow in one mapping collector. Each call to collect picks the collector for kind, wraps
 * the caller's collector in it, and then collects upstream into it. Work therefore starts only
 * when someone collects, and it runs again for each collector. The casts are unchecked, so the
 * element type T must match what the chosen step emits. RecentCountriesLimit is the one step
 * defined in this file.
 */
package unnamed

import com.base.a239_alexanew.presentation.languagePicker.BlankStringToNullMapper
import com.base.a239_alexanew.presentation.languagePicker.CountryCopyMapper
import com.base.a239_alexanew.presentation.languagePicker.CountryItemsMapper
import com.base.a239_alexanew.presentation.languagePicker.LanguageListLimiter
import com.base.a239_alexanew.presentation.languagePicker.RecentLanguagesHeaderMapper
import com.base.a239_alexanew.presentation.languagePicker.SearchResultsHeaderMapper
import com.data.repository.DistinctCountryListMapper
import com.data.repository.RecentCountriesDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One mapping step of the language picker pipeline, chosen by [kind]: each emission of
 * [upstream] goes through the matching collector before it reaches the downstream collector.
 * 5 all countries → rows, 6 recent countries → rows, 7 recent rows cut to three countries, 8 blank search
 * text → null, 9 search results → rows, 10 rows copied, 20 recent JSON → entities, 21 distinct.
 */
@Suppress("UNCHECKED_CAST")
class FlowTransform<T>(private val upstream: Flow<*>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // The step is chosen anew on every collect, so an unknown kind fails only when the flow is
        // collected, not when it is built.
        val step: FlowCollector<*> = when (kind) {
            5 -> CountryItemsMapper(collector as FlowCollector<List<AdapterItem>>)
            6 -> RecentLanguagesHeaderMapper(collector as FlowCollector<List<AdapterItem>>)
            7 -> RecentCountriesLimit(collector as FlowCollector<List<AdapterItem>>)
            8 -> BlankStringToNullMapper(collector as FlowCollector<String?>)
            9 -> SearchResultsHeaderMapper(collector as FlowCollector<List<AdapterItem>?>)
            10 -> CountryCopyMapper(collector as FlowCollector<List<AdapterItem>>)
            20 -> RecentCountriesDecoder(collector as FlowCollector<Any?>)
            21 -> DistinctCountryListMapper(collector as FlowCollector<Any?>)
            else -> throw IllegalArgumentException("Unknown transform kind: $kind")
        }
        (upstream as Flow<Any?>).collect(step as FlowCollector<Any?>)
    }
}

/**
 * Keeps the recent section to its header and the first countries [LanguageListLimiter] lets
 * through: the limit applies to the countries, not to the header row before them.
 */
private class RecentCountriesLimit(
    private val downstream: FlowCollector<List<AdapterItem>>,
) : FlowCollector<List<AdapterItem>> {
    override suspend fun emit(value: List<AdapterItem>) {
        // Leading header rows are split off first. For example, [Recent header, A, B, C, D, E]
        // gives the headers [Recent header] and the countries A to E; if the limiter keeps three,
        // downstream gets [Recent header, A, B, C]. A list with no header gives empty headers.
        val headers = value.takeWhile { it is HeaderItem }
        // A new LanguageListLimiter is built for each emission, so nothing carries over from one
        // list to the next.
        LanguageListLimiter { countries -> downstream.emit(headers + countries) }
            .emit(value.drop(headers.size))
    }
}
