/*
 * Holds the setup-detail screen's steps. One publishes the setup into a LiveData builder, and the
 * other looks up a matching command category when Start is requested.
 */
package com.base.a239_alexanew.presentation.setupDetail

import androidx.lifecycle.LiveDataScope
import com.data.repository.CommandRepositoryImpl
import com.domain.models.Command
import com.domain.models.Setup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** Publishes the shown setup (see [emitSetup]). */
class SetupItemBlock(private val setup: Setup) : suspend (LiveDataScope<Setup>) -> Unit {
    /**
     * Delegates to emitSetup, passing the scope and the setup fixed at construction.
     */
    override suspend fun invoke(scope: LiveDataScope<Setup>) = emitSetup(scope, setup)
}

/**
 * On each Start request: the first command category of the same type as [setup]
 * (see [collectCommands]), or null when there is none.
 */
class SetupCommandLookup(
    private val commandRepository: CommandRepositoryImpl,
    private val setup: Setup,
) : suspend (Unit) -> Flow<Command?> {
    /**
     * The Unit request is ignored and each call builds a new flow; firstOrNull turns an empty list
     * into null.
     */
    override suspend fun invoke(request: Unit): Flow<Command?> =
        flow { collectCommands(commandRepository, setup) }.map { it.firstOrNull() }
}
