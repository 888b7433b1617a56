/*
 * Sends purchases to an in-house HTTP endpoint through a Retrofit service. trackPurchase defers
 * building the JSON body and sends it on an IO coroutine, logging any failure instead of throwing
 * it. The base URL comes from a system property, falling back to a string resource.
 * AppModules.apiService rebuilds its service whenever that URL changes, while each tracker's own
 * apiService is built once.
 */
package fxc.dev.fox_tracking.inHouse

import alexapp.echodot.echoplus.tap.com.R
import fxc.dev.common.utils.timber.TagLogger
import fxc.dev.fox_tracking.PurchaseInfo
import fxc.dev.fox_tracking.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AdConfig

internal val logger = TagLogger("InHouseTracking")

/** The in-house tracking server's API. */
interface InHouseTrackingApi {
    @POST("purchase")
    suspend fun trackingPurchase(@Body request: PurchaseRequest): ResponseBody
}

/**
 * The request body: the app ID together with the purchase JSON.
 */
@Serializable
data class PurchaseRequest(val appId: String, val data: JsonObject)

/** A purchase event, its JSON body built when first read. */
class PurchaseTracking(val data: Lazy<JsonObject>)

/** Where the in-house tracker sends its events: a setting, never a code edit. */
object InHouseSettings {
    const val BASE_URL_PROPERTY = "inhouse.tracking.baseUrl"

    /** The system property [BASE_URL_PROPERTY] if set, else the string resource inhouse_tracking_base_url. */
    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY)
            ?: AdConfig.appContext.getString(R.string.inhouse_tracking_base_url)
}

object AppModules {
    /** Built on first use, and built again when the base URL setting has changed since. */
    val apiService: Lazy<InHouseTrackingApi> = object : Lazy<InHouseTrackingApi> {
        // Remembers the URL the service was built for, alongside the service itself.
        private var built: Pair<String, InHouseTrackingApi>? = null

        override val value: InHouseTrackingApi
            // Synchronized, so concurrent reads build at most one service per URL. Changing the
            // property from A to B builds a new service on the next read, and changing it back to
            // A builds yet another.
            @Synchronized get() {
                val url = InHouseSettings.baseUrl
                return built?.takeIf { it.first == url }?.second
                    ?: InHouseRetrofitApiFactory().also { built = url to it }
            }

        // True once any service has been built, even if the next read rebuilds it.
        override fun isInitialized(): Boolean = built != null
    }
}

/** The in-house tracker: reports purchases to the in-house server; other events are not its concern. */
open class InHouseEventTracking : Tracker {
    /**
     * The package name, read once on first use.
     */
    val appId: String by lazy { AdConfig.appContext.packageName }

    /**
     * Built once on first use; unlike AppModules.apiService, it is not rebuilt when the URL
     * changes.
     */
    val apiService: Lazy<InHouseTrackingApi> = lazy(InHouseApiServiceFactory)

    /**
     * IO scope with a SupervisorJob, so one failed send doesn't cancel later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Events other than purchases are ignored.
     */
    override fun trackEvent(eventName: String, params: Map<String, Any?>) {}

    override fun trackPurchase(purchase: PurchaseInfo) {
        // A null orderId, priceMicros or currency is written as a JSON null.
        val tracking = PurchaseTracking(lazy {
            buildJsonObject {
                put("productId", purchase.productId)
                put("orderId", purchase.orderId)
                put("purchaseToken", purchase.purchaseToken)
                put("purchaseTime", purchase.purchaseTime)
                put("priceMicros", purchase.priceMicros)
                put("currency", purchase.currency)
            }
        })
        scope.launch {
            // Failures, network errors included, are logged and dropped; nothing retries the send.
            runCatching { logPurchaseEventBody(tracking) }
                .onFailure { logger.log("Log purchase event failed: $it") }
        }
    }
}

/** The name the app registers the in-house tracker under. */
class InHouseTracker : InHouseEventTracking()
