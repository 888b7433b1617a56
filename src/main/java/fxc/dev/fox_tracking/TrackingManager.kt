/*
 * Keeps a copy-on-write list of trackers and sends each event or purchase to every tracker in
 * turn. A failing tracker is caught and logged, so the others still run.
 */
package fxc.dev.fox_tracking

import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber
import unnamed.AdjustTokenConstants

/** Fans events and purchases out to every registered [Tracker]. */
class TrackingManager {
    /** Event tokens of the Adjust account; set before the Adjust tracker is added. */
    var adjustToken: AdjustTokenConstants? = null

    private val trackers = CopyOnWriteArrayList<Tracker>()

    val registeredTrackers: List<Tracker> get() = trackers.toList()

    fun addTracker(tracker: Tracker) {
        // One tracker per class: a second instance of a class that is already registered is
        // ignored.
        if (trackers.none { it.javaClass == tracker.javaClass }) trackers.add(tracker)
    }

    fun trackEvent(eventName: String, params: Map<String, Any?> = emptyMap()) {
        // Runs on the caller's thread, in registration order.
        trackers.forEach { tracker ->
            runCatching { tracker.trackEvent(eventName, params) }
                .onFailure { Timber.tag("Tracking").w(it, "%s failed on %s", tracker.javaClass.simpleName, eventName) }
        }
    }

    fun trackPurchase(purchase: PurchaseInfo) {
        trackers.forEach { tracker ->
            runCatching { tracker.trackPurchase(purchase) }
                .onFailure { Timber.tag("Tracking").w(it, "%s failed on purchase", tracker.javaClass.simpleName) }
        }
    }
}
