/*
 * Turns SharedPreferences change callbacks into a Flow of PrefManager.darkMode2.
 */
package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.base.a239_alexanew.util.PrefManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class ThemeViewModel : ViewModel() {
    /** The stored dark-mode choice (true = dark): the current value, then every change. */
    val theme: Flow<Boolean> = callbackFlow {
        val preferences = PrefManager.preferences
        // The listener fires for any key and re-reads the value; distinctUntilChanged drops the
        // repeats this causes.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            trySend(PrefManager.darkMode2)
        }
        // The current value is sent first, so a new collector need not wait for a change.
        trySend(PrefManager.darkMode2)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()
}
