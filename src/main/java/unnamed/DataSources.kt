package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the repositories do their reading on. */
class DispatcherProvider(val io: CoroutineDispatcher = Dispatchers.IO)

/** Store of the country repository; the countries themselves come from `countries.json`. */
class CountryStore

/** Store of the translate repository; translations are not kept. */
class TranslateResultStore

/** Data source of the setup guides (registered for injection; the guides come from [SetupStore]). */
class SetupDataSource

/** Data source of the phrase screen (registered for injection; recents live in Room). */
class TranslateDataSource

/** Data source of translations (registered for injection; translations come from the API). */
class TranslateResultDataSource
