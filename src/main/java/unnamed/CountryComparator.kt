/*
 * Names that differ only in case compare as 0, so a stable sort keeps their input order.
 */
package unnamed

import com.domain.models.Country

/** Orders countries alphabetically by name, ignoring case. */
class CountryComparator : Comparator<Country> {
    override fun compare(a: Country, b: Country): Int =
        String.CASE_INSENSITIVE_ORDER.compare(a.countryName, b.countryName)
}
