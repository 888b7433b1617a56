package unnamed

import kotlinx.serialization.Serializable

/**
 * A country as the bundled `countries.json` lists it and as the `selected_country` preference
 * stores it. [flag] names the flag drawable.
 */
@Serializable
data class CountryDto(
    val flag: String,
    val langCode: String,
    val countryLang: String,
    val countryName: String
)
