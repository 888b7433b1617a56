package com.base.a239_alexanew.presentation.setupDetail

import com.data.repository.CommandRepositoryImpl
import com.domain.models.CommandList
import com.domain.models.Setup
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import unnamed.AdManager
import unnamed.CoroutineDispatchers

suspend fun FlowCollector<List<CommandList>>.collectCommands(
    commandRepository: CommandRepositoryImpl,
    setup: Setup
) {
    // Only command lists whose type exactly equals the setup's type are kept; no match emits an
    // empty list.
    val name = setup.type
    AdManager.emitAll(
        flow = AdManager.flowOn(
            commandRepository.getAll().map {
                // Runs on every repository emission, so later updates are filtered the same way.
                it.filter { commandList -> commandList.type == name }
            },
            CoroutineDispatchers.background
        ),
        flowCollector = this
    )
}
