/*
 * Keeps the recent countries as a JSON list in DataStore. It reads the current list once, moves
 * the picked country to the front, and writes the whole list back.
 */
package com.data.repository

import com.data.datastore.DataStoreUtils
import com.data.entities.CountryEntity
import com.domain.models.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Puts [country] first in the stored `recent_countries` list (dropping an earlier entry of the
 * same language), on the IO dispatcher.
 */
suspend fun CountryRepositoryImpl.addCountryToRecents(country: Country) = withContext(Dispatchers.IO) {
    val utils: DataStoreUtils = dataStore.dataStore
    @Suppress("UNCHECKED_CAST")
    val stored = flow<Any?> {
        // first() takes only the first value the decoder emits, which ends the read after the
        // current stored list.
        DataStoreUtils.readStringFlow(utils, "recent_countries").collect(AddRecentCountryDecoder(this as FlowCollector<Any?>))
    }.first() as List<CountryEntity>
    val entity = country.toEntity()
    // For example, stored [fr, de] with de picked gives [de, fr]. Entries are matched by langCode,
    // so two countries that share a language keep only the newer one.
    val updated = listOf(entity) + stored.filter { it.langCode != entity.langCode }
    utils.saveStringData("recent_countries", Json.encodeToString(ListSerializer(CountryEntity.serializer()), updated))
}
