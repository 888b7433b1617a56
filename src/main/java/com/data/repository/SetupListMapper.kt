/*
 * Converts each emitted list of SetupEntity rows into a new list of Setup models, copying title,
 * icon, type, setupType and steps field by field, then emits that list.
 */
package com.data.repository

import com.domain.models.Setup
import kotlinx.coroutines.flow.FlowCollector
import com.data.entities.SetupEntity

class SetupListMapper(val downstream: FlowCollector<Any?>, val owner: SetupRepositoryImpl) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val items = (value as kotlin.collections.List<SetupEntity>)
val list: MutableList<Setup> = mutableListOf()
for (item in items) {
    list.add(Setup(item.title, item.icon, item.type, item.setupType, item.steps))
}
        downstream.emit(list)
    }
}
