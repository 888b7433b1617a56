package unnamed

import com.domain.models.Country
import kotlinx.coroutines.flow.Flow

/** The languages of the phrase screen and the user's choice among them. */
interface CountryRepository {
    /** Every language of the bundled `countries.json`. */
    fun getCountries(): List<CountryDto>

    /** The chosen language (`en_US` until the user picks one); re-emits on every new choice. */
    fun getSelectedCountry(): Flow<Country>
}
