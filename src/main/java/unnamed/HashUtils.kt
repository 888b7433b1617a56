/*
 * Computes one step of a field-by-field hash, treating a null value as 0.
 */
package unnamed

object HashUtils {
    /** One step of a data-class hash: (hash of [value] + [accumulated]) * [multiplier]. */
    @JvmStatic
    fun combineHash(value: Any?, accumulated: Int, multiplier: Int): Int =
        ((value?.hashCode() ?: 0) + accumulated) * multiplier
}
