/*
 * Wraps Timber so each caller logs debug lines under its own fixed tag.
 */
package fxc.dev.common.utils.timber

import timber.log.Timber

/** Debug logger of one part of the kit, over Timber under a fixed tag. */
open class TagLogger(private val tag: String) {
    fun log(message: String) {
        Timber.tag(tag).d(message)
    }
}
