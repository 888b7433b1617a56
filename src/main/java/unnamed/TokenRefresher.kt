/*
 * Posts token-endpoint requests and stores the answers. refresh runs on a single worker thread, so
 * refreshes run one at a time in call order, while exchangeCode runs on the caller's thread. Both
 * go through requestToken, which posts a form, parses the answer with Gson and saves it in
 * SessionStore before returning the access token.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.base.a239_alexanew.MyApplication
import com.base.a239_alexanew.util.alexavoiceutils.TokenResponse
import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.FormBody
import java.io.IOException
import java.util.concurrent.Executors

/** Called with the new access token, or null when none could be had. */
fun interface TokenCallback {
    fun onTokenRefreshed(token: String?)
}

/**
 * Gets access tokens from the sign-in service's token endpoint ([AvsSettings.tokenUrl]) and keeps
 * them in [SessionStore]. Requests run on a worker thread; callbacks are called there too.
 */
object TokenRefresher {
    private val worker = Executors.newSingleThreadExecutor()

    /** Trades the stored refresh token for a new access token. */
    @JvmStatic
    fun refresh(callback: TokenCallback) {
        val context: Context = MyApplication.instance
        worker.execute {
            val refreshToken = SessionStore.refreshToken()
            // An empty stored refresh token skips the network and reports null straight away.
            val token = if (refreshToken.isEmpty()) null else requestToken(
                context,
                mapOf(
                    "grant_type" to "refresh_token",
                    "refresh_token" to refreshToken,
                    "client_id" to SessionStore.clientId()
                ),
                SessionStore.clientId()
            )
            // Called on the worker thread, so a callback that touches views must switch threads
            // itself.
            callback.onTokenRefreshed(token)
        }
    }

    /** Trades an authorization code and its PKCE verifier for the first tokens. Blocking. */
    @JvmStatic
    fun exchangeCode(context: Context, code: String, redirectUri: String, clientId: String, verifier: String): String? =
        requestToken(
            context,
            mapOf(
                "grant_type" to "authorization_code",
                "code" to code,
                "redirect_uri" to redirectUri,
                "client_id" to clientId,
                "code_verifier" to verifier
            ),
            clientId
        )

    private fun requestToken(context: Context, form: Map<String, String>, clientId: String): String? {
        val body = FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()
        val request = okhttp3.Request.Builder().url(AvsSettings.tokenUrl(context)).post(body).build()
        return try {
            // use closes the response on every path, including the early null return.
            HttpClientHolder.getClient().newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                // Any non-2xx status gives null and stores nothing.
                if (!response.isSuccessful) {
                    Log.w("TokenRefresher", "Token request failed: ${response.code}")
                    return null
                }
                val token = Gson().fromJson(text, TokenResponse::class.java)
                // An empty body parses to null, and an answer without an access token is also
                // treated as a failure, leaving the stored session as it was.
                if (token?.access_token.isNullOrEmpty()) return null
                SessionStore.save(token, clientId)
                token.access_token
            }
        } catch (e: IOException) {
            Log.w("TokenRefresher", "Token request failed", e)
            null
        } catch (e: JsonParseException) {
            Log.w("TokenRefresher", "Token answer unreadable", e)
            null
        }
    }
}
