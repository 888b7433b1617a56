/*
 * Forwards each emitted list downstream keeping only items with isFavorite set, in order; a list
 * with none sends an empty list.
 */
package com.base.a239_alexanew.presentation.commandDetail

import com.domain.models.CommandItem
import kotlinx.coroutines.flow.FlowCollector

class FavoriteFilterCollector(
    private val downstream: FlowCollector<List<CommandItem>>
) : FlowCollector<List<CommandItem>> {
    override suspend fun emit(value: List<CommandItem>) =
        downstream.emit(value.filter { it.isFavorite })
}
