/*
 * Shares one lazily built OkHttp client with fixed timeouts.
 */
package unnamed

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The one OkHttp client of the voice assistant's requests. */
object HttpClientHolder {
    /**
     * The client is built on the first getClient call. Kotlin's default lazy is synchronized, so
     * concurrent first calls still build only one client.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    fun getClient(): OkHttpClient = okHttpClient
}
