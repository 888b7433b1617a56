/*
 * Reads and writes the session through AppPreferences.preferences; every getter returns an empty
 * string when preferences are not yet available or the key is unset.
 */
package unnamed

import com.base.a239_alexanew.util.alexavoiceutils.TokenResponse

/**
 * The voice assistant's sign-in session, kept in the app preferences: access token ("key_token"),
 * its expiry ("expire_time", epoch ms), refresh token and client id.
 */
object SessionStore {
    private const val KEY_TOKEN = "key_token"
    private const val KEY_EXPIRE_TIME = "expire_time"
    private const val KEY_REFRESH_TOKEN = "key_refresh_token"
    private const val KEY_CLIENT_ID = "key_client_id"

    fun token(): String = AppPreferences.preferences?.getString(KEY_TOKEN, "") ?: ""

    fun refreshToken(): String = AppPreferences.preferences?.getString(KEY_REFRESH_TOKEN, "") ?: ""

    fun clientId(): String = AppPreferences.preferences?.getString(KEY_CLIENT_ID, "") ?: ""

    /** Stores a token answer; a missing refresh token keeps the one stored before. */
    fun save(response: TokenResponse, clientId: String?) {
        // Without preferences the save is skipped silently and nothing is stored.
        val editor = AppPreferences.preferences?.edit() ?: return
        editor.putString(KEY_TOKEN, response.access_token ?: "")
        // expires_in is in seconds: 3600 gives now plus 3,600,000 ms.
        editor.putLong(KEY_EXPIRE_TIME, System.currentTimeMillis() + response.expires_in * 1000)
        response.refresh_token?.let { editor.putString(KEY_REFRESH_TOKEN, it) }
        // A null clientId keeps the stored one, as a null refresh token does.
        clientId?.let { editor.putString(KEY_CLIENT_ID, it) }
        editor.apply()
    }
}
