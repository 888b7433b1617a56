/*
 * Writes a string into mutable DataStore preferences under the given key, replacing any earlier
 * value.
 */
package com.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun MutablePreferences.putStringData(key: String, value: String) {
    this[stringPreferencesKey(key)] = value
}
