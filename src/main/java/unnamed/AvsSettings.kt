package unnamed

import alexapp.echodot.echoplus.tap.com.R
import android.content.Context

/**
 * Where the voice assistant's requests go. The string resources hold the public endpoints; the
 * system properties "avs.api.url" and "avs.token.url" point a run at other servers (e.g. a local
 * stand-in) without a rebuild.
 */
object AvsSettings {
    /** Base of the events URL, without the version segment and without a trailing slash. */
    @JvmStatic
    fun apiBase(context: Context): String =
        System.getProperty("avs.api.url") ?: context.getString(R.string.alexa_api)

    /** The sign-in service's token endpoint (code exchange and refresh). */
    @JvmStatic
    fun tokenUrl(context: Context): String =
        System.getProperty("avs.token.url") ?: context.getString(R.string.alexa_token_url)
}
