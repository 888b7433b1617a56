/*
 * Streams the repository's commands into this collector, keeping only those whose type equals the
 * given setup's type.
 */
package com.base.a239_alexanew.presentation.setupDetail

import com.data.repository.CommandRepositoryImpl
import com.domain.models.Command
import com.domain.models.Setup
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

suspend fun FlowCollector<List<Command>>.collectCommands(
    commandRepository: CommandRepositoryImpl,
    setup: Setup
) {
    val name = setup.type
    emitAll(
        flow = commandRepository.getAll().map {
                // Each list the repository emits is filtered again, so later updates arrive
                // already narrowed; flowOn runs getAll and this filtering on IO.
                it.filter { commandList -> commandList.type == name }
            }.flowOn(
            Dispatchers.IO
        ),
    )
}
