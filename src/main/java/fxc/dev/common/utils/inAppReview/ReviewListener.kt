/*
 * Holds the in-app review listener type, an implementation carrying a callback for when the flow
 * ends, and the logger the review code shares under one tag.
 */
package fxc.dev.common.utils.inAppReview

import fxc.dev.common.utils.timber.TagLogger

/** Receiver of the in-app review outcome. */
interface ReviewListener

/** The listener the kit hands to the review flow: [callback] runs once the flow ends, whatever the outcome. */
class ReviewListenerImpl(@JvmField val kind: Int, @JvmField val callback: () -> Unit) : ReviewListener

internal val logger = TagLogger("InAppReview")
