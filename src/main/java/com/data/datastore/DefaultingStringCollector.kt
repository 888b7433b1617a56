package com.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultingStringCollector(
    private val upstream: FlowCollector<String?>,
    private val key: String,
    private val defaultValue: String?,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key emits defaultValue, which is null when the caller gives none.
        val result = value[stringPreferencesKey(key)] ?: defaultValue
        upstream.emit(result)
    }
}
