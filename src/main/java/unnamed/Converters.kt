/*
 * Null passes through as null in both directions. For example, 0L and the epoch Date map to each
 * other.
 */
package unnamed

import java.util.Date

/** Room type conversions: dates are stored as epoch milliseconds. */
class Converters {
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    fun dateToTimestamp(date: Date?): Long? = date?.time
}
