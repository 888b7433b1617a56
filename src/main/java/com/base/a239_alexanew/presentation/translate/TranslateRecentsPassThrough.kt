package com.base.a239_alexanew.presentation.translate

import com.domain.models.TranslateRecent

/**
 * Ignores the Unit trigger and returns the same list instance unchanged.
 */
private suspend fun recentsPassThrough(unit: Unit, recents: List<TranslateRecent>): List<TranslateRecent> {
    return recents
}

/** [recentsPassThrough] as a withLatestFrom transform, for the Java view model. */
@JvmField
val recentsPassThroughStep: suspend (Unit, List<TranslateRecent>) -> List<TranslateRecent> =
    { unit, recents -> recentsPassThrough(unit, recents) }
