/*
 * Deletes stored recent phrases by id and exposes the delete as a flow step that a Java view model
 * can chain.
 */
package com.base.a239_alexanew.presentation.translate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import unnamed.TranslateRecentRepository

/**
 * Because the delete finishes before the flow is returned, a failure is thrown from this call and
 * not from collecting the flow.
 */
private suspend fun deleteRecentsByIds(
    translateRecentRepository: TranslateRecentRepository,
    ids: List<Long>
): Flow<Unit> {
    // Runs the delete eagerly; the returned flow just emits one Unit.
    translateRecentRepository.deleteRecentsByIds(ids)
    return flowOf(Unit)
}

/** [deleteRecentsByIds] with its repository, as a flatMapMerge step for the Java view model. */
fun deleteRecentsByIdsStep(translateRecentRepository: TranslateRecentRepository): suspend (List<Long>) -> Flow<Unit> =
    { ids -> deleteRecentsByIds(translateRecentRepository, ids) }
