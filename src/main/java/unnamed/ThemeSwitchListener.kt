/*
 * Saves the switch state to PrefManager.darkMode, then sets the app-wide night mode, which
 * AppCompat applies to running activities so the theme changes at once.
 */
package unnamed

import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import com.base.a239_alexanew.util.PrefManager

/** The dark-theme switch of the settings: keeps the choice and applies it at once. */
class ThemeSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        PrefManager.darkMode = isChecked
        AppCompatDelegate.setDefaultNightMode(
            if (isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
