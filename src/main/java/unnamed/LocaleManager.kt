/*
 * Keeps the app's language apart from the system one through AppCompat's stored application
 * locales: LocaleManager reads and writes that list, and AppLocale builds lists and resolves the
 * language in effect. An empty list, such as DEFAULT, makes get(0) null, so locale falls back to
 * Locale.getDefault().
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

/** Per-app language through AppCompat's application locales. */
object LocaleManager {
    fun setLocale(locales: LocaleListCompat) = AppCompatDelegate.setApplicationLocales(locales)

    fun getAppLocales(): LocaleListCompat = AppCompatDelegate.getApplicationLocales()
}

object AppLocale {
    /** No app-specific language: follow the system. */
    val DEFAULT: LocaleListCompat get() = LocaleListCompat.getEmptyLocaleList()

    /**
     * Tags are comma-separated, so "en-US,fr" gives a two-entry list with en-US preferred.
     */
    fun of(languageTags: String?): LocaleListCompat = LocaleListCompat.forLanguageTags(languageTags)

    /** The language the app shows: the chosen app locale, else the system default. */
    val locale: Locale
        get() = LocaleManager.getAppLocales().get(0) ?: Locale.getDefault()
}
