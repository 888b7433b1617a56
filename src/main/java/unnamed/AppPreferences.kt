/*
 * Holds one nullable SharedPreferences reference, reachable under two property names and two type
 * aliases that all point to the same object.
 */
package unnamed

import android.content.SharedPreferences

/**
 * The app's "alexa_demo" SharedPreferences (voice-assistant token and its expiry), stored by
 * MyApplication at start-up. One holder, read under the names its readers use.
 */
object AppPreferences {
    /**
     * Null until assigned, so readers must handle null.
     */
    var preferences: SharedPreferences? = null

    /** Same store as [preferences]. */
    var prefs: SharedPreferences?
        get() = preferences
        set(value) {
            preferences = value
        }
}

typealias AlexaPrefs = AppPreferences
typealias PreferenceStore = AppPreferences
