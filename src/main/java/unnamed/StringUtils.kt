package unnamed

object StringUtils {
    /** Every occurrence of [oldValue] in [text] replaced by [newValue]. */
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}

object TextHelper {
    @JvmStatic
    fun concat(first: String?, second: Any?): String = first + second
}

object HashUtils {
    /** One step of a data-class hash: (hash of [value] + [accumulated]) * [multiplier]. */
    @JvmStatic
    fun combineHash(value: Any?, accumulated: Int, multiplier: Int): Int =
        ((value?.hashCode() ?: 0) + accumulated) * multiplier
}
