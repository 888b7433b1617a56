package com.data.repository

import com.data.entities.TranslateRecentEntity
import com.domain.models.TranslateRecent
import kotlinx.coroutines.flow.FlowCollector
import com.data.repository.TranslateRecentRepositoryImpl

class TranslateRecentListMapper(val downstream: FlowCollector<Any?>, val owner: TranslateRecentRepositoryImpl) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val entities = (value as kotlin.collections.List<TranslateRecentEntity>)
// An empty input list still produces an empty list, which is emitted like any other.
val list: MutableList<TranslateRecent> = mutableListOf()
for (entity in entities) {
    list.add(entity.toDomain())
}
        downstream.emit(list)
    }
}
