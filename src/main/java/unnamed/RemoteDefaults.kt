/*
 * RemoteDefaults owns the key names, the default map and the one FirebaseRemoteConfig instance;
 * the small objects after it expose each switch as a getter that reads the config on every access,
 * so a value activated later shows at the next read. Nothing here fetches or activates values.
 */
package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's remote-config keys and their in-app defaults; loading this object registers the
 * defaults, so every remote value below reads its default until a fetched value is activated.
 */
object RemoteDefaults {
    const val KEY_ADS_TIMEOUT_MS = "ads_timeout_ms"
    const val KEY_SHOW_INTERSTITIAL = "show_interstitial_ads"
    const val KEY_BACKWARD_INTERSTITIAL = "backward_interstitial_enabled"
    const val KEY_SPLASH_AD = "splash_ad_enabled"
    const val KEY_REINSTALL_MESSAGE = "reinstall_message"
    const val KEY_SHOW_WEEK = "iap_show_week"
    const val KEY_SHOW_MONTH = "iap_show_month"
    const val KEY_SHOW_YEAR = "iap_show_year"
    const val KEY_SHOW_ONE_TIME = "iap_show_one_time"
    const val KEY_HIDE_WEEKLY = "iap_hide_weekly"

    /**
     * Each default's type must match how its key is read: Long for getLong, Boolean for
     * getBoolean, String for getString; a key absent here and on the server reads 0, false or
     * empty.
     */
    val defaults: Map<String, Any> = mapOf(
        KEY_ADS_TIMEOUT_MS to 5000L,
        KEY_SHOW_INTERSTITIAL to true,
        KEY_BACKWARD_INTERSTITIAL to true,
        KEY_SPLASH_AD to true,
        KEY_REINSTALL_MESSAGE to "",
        KEY_SHOW_WEEK to true,
        KEY_SHOW_MONTH to true,
        KEY_SHOW_YEAR to true,
        KEY_SHOW_ONE_TIME to true,
        KEY_HIDE_WEEKLY to false
    )

    /**
     * Built on the first read of any getter in this file; reading only a KEY_ constant does not
     * trigger it, since const values are inlined, and setDefaultsAsync returns at once, storing
     * the map in the background.
     */
    val config: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance().also { it.setDefaultsAsync(defaults) }

    /** Ad load timeout in milliseconds. */
    val timeout: Long get() = config.getLong(KEY_ADS_TIMEOUT_MS)
}

/** Remote switches of the fragment-level ads. */
object RemoteConfig {
    /**
     * Defaults to true, so interstitials show unless a fetched value turns them off.
     */
    val showInterstitialAds: Boolean get() = RemoteDefaults.config.getBoolean(RemoteDefaults.KEY_SHOW_INTERSTITIAL)
}

/** Remote switches of the activity-level ads. */
object AppSettings {
    val backwardInterstitialEnabled: Boolean
        get() = RemoteDefaults.config.getBoolean(RemoteDefaults.KEY_BACKWARD_INTERSTITIAL)
}

/** Remote app-wide values. */
object AppPrefs {
    val splashAdEnabled: Boolean get() = RemoteDefaults.config.getBoolean(RemoteDefaults.KEY_SPLASH_AD)

    /** A message asking users to reinstall; empty means none. */
    val reinstallMessage: String get() = RemoteDefaults.config.getString(RemoteDefaults.KEY_REINSTALL_MESSAGE)
}

/** Which products the paywall offers. */
object SubscriptionFlags {
    val showWeek: Boolean get() = RemoteDefaults.config.getBoolean(RemoteDefaults.KEY_SHOW_WEEK)
    val showMonth: Boolean get() = RemoteDefaults.config.getBoolean(RemoteDefaults.KEY_SHOW_MONTH)
    val showYear: Boolean get() = RemoteDefaults.config.getBoolean(RemoteDefaults.KEY_SHOW_YEAR)
    val showOneTime: Boolean get() = RemoteDefaults.config.getBoolean(RemoteDefaults.KEY_SHOW_ONE_TIME)
    /**
     * hideWeekly defaults to false while the four show flags default to true, so with defaults
     * alone every product is offered.
     */
    val hideWeekly: Boolean get() = RemoteDefaults.config.getBoolean(RemoteDefaults.KEY_HIDE_WEEKLY)
}
