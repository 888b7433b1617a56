@file:JvmName("DataStoreDelegates")

package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's one preferences DataStore (file `app_preferences`). */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "app_preferences")
