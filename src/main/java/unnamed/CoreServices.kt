/*
 * Empty types used as Koin bindings, plus PreferencesStore. PreferencesStore reads the shared
 * preferences holder again on every access, so the value it returns may be null.
 */
package unnamed

import android.content.SharedPreferences

/** App-wide repository registered by the core Koin module (one shared instance). */
interface AppRepository

class AppRepositoryImpl : AppRepository

/** Koin-injectable access to the app's "alexa_demo" preferences held by [AppPreferences]. */
class PreferencesStore {
    val preferences: SharedPreferences?
        get() = AppPreferences.preferences
}

/** Koin-injectable provider of device information (registered by the core module). */
class DeviceInfoProvider
