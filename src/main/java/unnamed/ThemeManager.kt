package unnamed

import androidx.appcompat.app.AppCompatDelegate

/** Applies the app-wide night mode (AppCompatDelegate.MODE_NIGHT_YES = 2, MODE_NIGHT_NO = 1). */
object ThemeManager {
    fun setNightMode(@AppCompatDelegate.NightMode mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
