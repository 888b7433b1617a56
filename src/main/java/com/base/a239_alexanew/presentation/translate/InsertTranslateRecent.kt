package com.base.a239_alexanew.presentation.translate

import com.domain.models.TranslateRecent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import unnamed.TranslateRecentRepository

private suspend fun insertRecent(
    translateRecentRepository: TranslateRecentRepository,
    recent: TranslateRecent
): Flow<Unit> {
    // The insert runs when this is called, not when the flow is collected.
    translateRecentRepository.insertRecent(recent)
    return flowOf(Unit)
}

/** [insertRecent] with its repository, as a flatMapMerge step for the Java view model. */
fun insertRecentStep(translateRecentRepository: TranslateRecentRepository): suspend (TranslateRecent) -> Flow<Unit> =
    { recent -> insertRecent(translateRecentRepository, recent) }
