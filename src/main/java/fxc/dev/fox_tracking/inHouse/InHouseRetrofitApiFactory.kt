/*
 * Builds a Retrofit implementation of the in-house tracking API. An OkHttp client with a silent
 * logging interceptor and fixed timeouts is paired with a kotlinx JSON converter configured by
 * InHouseJsonConfig. Retrofit then generates the interface against InHouseSettings.baseUrl.
 */
package fxc.dev.fox_tracking.inHouse

import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

internal object InHouseRetrofitApiFactory : () -> InHouseTrackingApi {
    override fun invoke(): InHouseTrackingApi {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            // NONE keeps the interceptor in the chain but logs nothing, so raising the level is
            // enough to inspect traffic.
            level = HttpLoggingInterceptor.Level.NONE
        }
        val httpClient = OkHttpClient.Builder().apply {
            addInterceptor(loggingInterceptor)
            // Each timeout is 15_000 ms, so connect, write and read each fail after 15 seconds.
            connectTimeout(15_000L, TimeUnit.MILLISECONDS)
            writeTimeout(15_000L, TimeUnit.MILLISECONDS)
            readTimeout(15_000L, TimeUnit.MILLISECONDS)
        }
        // Extra server fields in responses are ignored instead of breaking decoding.
        val json = Json(builderAction = InHouseJsonConfig)
        // JSON converter backed by the kotlinx serialization string format
        val converterFactory = json.asConverterFactory(
            "application/json".toMediaType(),
        )
        // Each invoke builds a new client and Retrofit instance, and Retrofit rejects a base URL
        // not ending in a slash.
        return Retrofit.Builder()
            .baseUrl(InHouseSettings.baseUrl)
            .client(httpClient.build())
            .addConverterFactory(converterFactory)
            .build()
            .create(InHouseTrackingApi::class.java)
    }

}
