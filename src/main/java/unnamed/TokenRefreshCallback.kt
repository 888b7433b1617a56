/*
 * Only logs whether the refresh produced a token; the token itself is neither used nor passed on.
 */
package unnamed

import android.util.Log

/** After a network failure the token is only renewed, for the next request; nothing is resent. */
class TokenRefreshCallback : TokenCallback {
    override fun onTokenRefreshed(token: String?) {
        Log.d("TokenRefreshCallback", if (token != null) "Token renewed" else "Token not renewed")
    }
}
