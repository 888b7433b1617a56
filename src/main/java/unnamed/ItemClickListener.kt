/*
 * The callback type for row taps; a Kotlin lambda can implement it.
 */
package unnamed

import com.domain.models.Country

/** Receives the country of a tapped language-picker row. */
fun interface ItemClickListener {
    operator fun invoke(country: Country)
}
