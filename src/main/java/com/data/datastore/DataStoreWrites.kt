/*
 * Writes one string entry into the preferences DataStore in a single transactional edit.
 */
package com.data.datastore

import androidx.datastore.preferences.core.edit

/** Stores [value] under [key] (the body of [DataStoreUtils.saveStringData]). */
suspend fun DataStoreUtils.storeString(key: String, value: String) {
    dataStore.edit { it.putStringData(key, value) }
}
