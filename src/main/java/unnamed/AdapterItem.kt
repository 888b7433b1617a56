package unnamed

import androidx.annotation.StringRes
import com.domain.models.Country

/** The rows of the language picker: section headers and countries. */
sealed class AdapterItem

/** One country row. */
data class CountryItem(@JvmField val country: Country) : AdapterItem()

/** A section header showing the string [titleRes]. */
data class HeaderItem(@JvmField @StringRes val titleRes: Int) : AdapterItem()
