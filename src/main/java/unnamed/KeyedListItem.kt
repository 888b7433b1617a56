/*
 * Gives list rows an identity based on a key, with view type 1. Equality and the hash both use
 * only the key. Two rows with the same key, such as two AdItems wrapping one NativeAd, compare
 * equal and hash alike.
 */
package unnamed

import com.google.android.gms.ads.nativead.NativeAd

/** A list row identified by its [key]; rows with equal keys are the same row. */
open class KeyedListItem(@JvmField val key: Any) : ListRow(1) {
    override fun equals(other: Any?): Boolean = other is KeyedListItem && other.key == key

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = "KeyedItem(key=$key)"
}

/** The native-ad row of the command list; the ad itself is the row's key. */
class AdItem(val nativeAd: NativeAd) : KeyedListItem(nativeAd)
