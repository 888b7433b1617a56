/*
 * Forwards, for each emitted command list, the command whose name equals commandName.
 */
package com.data.repository

import com.domain.models.Command
import kotlinx.coroutines.flow.FlowCollector

/** `firstOrNull { it.name == commandName }` step of `CommandRepositoryImpl.get`. */
class CommandByNameFilter(
    private val upstream: FlowCollector<Any?>,
    private val commandName: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The match is case-sensitive; with duplicate names the first in list order wins, and no
        // match or an empty list emits null.
        upstream.emit(@Suppress("UNCHECKED_CAST") (value as List<Command>).firstOrNull { it.name == commandName })
    }
}
