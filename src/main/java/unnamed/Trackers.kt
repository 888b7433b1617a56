/*
 * Three analytics trackers behind one Tracker interface. AdjustTracker and AppsFlyerTracker start
 * their SDK in the constructor and then forward events to it. When their configuration is blank
 * they stay unstarted, and every later call to them does nothing. EventTracker keeps a thread-safe
 * in-memory list of each event for the run and also writes it to the log. Callers can send the
 * same event to every tracker without checking which ones are active.
 */
package unnamed

import alexapp.echodot.echoplus.tap.com.R
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import fxc.dev.fox_tracking.PurchaseInfo
import fxc.dev.fox_tracking.Tracker
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

/** Adjust attribution: starts Adjust with the app token; events are Adjust event tokens (see [AdjustTokenConstants]). */
class AdjustTracker(context: Context, private val tokens: AdjustTokenConstants?) : Tracker {
    init {
        val appToken = context.getString(R.string.adjust_app_token)
        // A blank token leaves Adjust unstarted, so building this tracker never fails for want of
        // configuration.
        if (appToken.isNotBlank()) {
            Adjust.onCreate(AdjustConfig(context.applicationContext, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION))
        }
    }

    override fun trackEvent(eventName: String, params: Map<String, Any?>) {
        // Only the event name is sent; params are not passed to Adjust. Without a token table,
        // nothing is sent at all.
        if (tokens == null || !Adjust.isEnabled()) return
        Adjust.trackEvent(AdjustEvent(eventName))
    }
}

/** AppsFlyer attribution over the AppsFlyer SDK. */
class AppsFlyerTracker(context: Context, devKey: String) : Tracker {
    /**
     * The application context is kept so the tracker never holds on to an activity.
     */
    private val appContext = context.applicationContext

    /** An empty dev key (the default setting here) leaves AppsFlyer unstarted. */
    private val enabled = devKey.isNotBlank()

    init {
        if (enabled) {
            AppsFlyerLib.getInstance().init(devKey, null, appContext)
            AppsFlyerLib.getInstance().start(appContext)
        }
    }

    override fun trackEvent(eventName: String, params: Map<String, Any?>) {
        if (!enabled) return
        // The AppsFlyer map takes non-null values, so null params are dropped before sending: for
        // example {a=1, b=null} is sent as {a=1}.
        AppsFlyerLib.getInstance().logEvent(appContext, eventName, params.filterValues { it != null }.mapValues { it.value as Any })
    }

    override fun trackPurchase(purchase: PurchaseInfo) {
        if (!enabled) return
        val values = buildMap<String, Any> {
            put(AFInAppEventParameterName.CONTENT_ID, purchase.productId)
            // Micros are converted to currency units: 4_990_000 becomes 4.99. Price, currency and
            // order id are each left out when absent rather than sent as null.
            purchase.priceMicros?.let { put(AFInAppEventParameterName.REVENUE, it / 1_000_000.0) }
            purchase.currency?.let { put(AFInAppEventParameterName.CURRENCY, it) }
            purchase.orderId?.let { put(AFInAppEventParameterName.ORDER_ID, it) }
        }
        AppsFlyerLib.getInstance().logEvent(appContext, AFInAppEventType.PURCHASE, values)
    }
}

/** The app's own event log: keeps every tracked event of this run and logs it. */
class EventTracker : Tracker {
    data class Event(val name: String, val params: Map<String, Any?>, val time: Long)

    /**
     * Copy-on-write, so events can be added from any thread while events is being read. Each add
     * copies the list, which suits a small per-run log.
     */
    private val log = CopyOnWriteArrayList<Event>()

    /**
     * Returns a snapshot: events tracked later do not appear in a list that has already been
     * returned.
     */
    val events: List<Event> get() = log.toList()

    override fun trackEvent(eventName: String, params: Map<String, Any?>) {
        log.add(Event(eventName, params, System.currentTimeMillis()))
        Timber.tag("Event").d("%s %s", eventName, params)
    }

    override fun trackPurchase(purchase: PurchaseInfo) {
        // Goes through trackEvent, so a purchase is stored, timestamped and logged like any other
        // event. order_id may be null in the map.
        trackEvent("purchase", mapOf("product_id" to purchase.productId, "order_id" to purchase.orderId))
    }
}
