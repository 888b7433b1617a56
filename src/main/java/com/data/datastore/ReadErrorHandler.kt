package com.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.handleReadError(e: Throwable) {
    when (e) {
        // IO failures fall back to empty preferences; anything else propagates.
        is IOException -> {
            e.printStackTrace()
            // Emitting empty preferences keeps the flow alive instead of terminating the
            // collection.
            emit(emptyPreferences())
        }

        else -> throw e
    }
}
