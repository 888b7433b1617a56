/*
 * Translates a saved recent from the language stored with it into the app locale's language, and
 * wraps that as a flatMapLatest body that re-emits every value of the repository's translation
 * flow.
 */
package com.base.a239_alexanew.presentation.translate

import com.domain.models.TranslateRecent
import com.domain.models.TranslateResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import unnamed.AppLocale
import unnamed.TranslateResultRepository

/**
 * The target language is read from AppLocale.locale on each call, while the source language comes
 * from the recent itself.
 */
private fun translateRecent(
    translateResultRepository: TranslateResultRepository,
    recent: TranslateRecent
) =
    translateResultRepository.translateText(
        sourceCode = recent.langCode,
        targetCode = AppLocale.locale.language,
        sourceText = recent.text
    )

/** The body of the tapped-recent flatMapLatest: the translation of each recent, for the Java view model. */
fun translateRecentStep(
    translateResultRepository: TranslateResultRepository
): suspend FlowCollector<TranslateResult?>.(TranslateRecent) -> Unit =
    { recent -> emitAll(translateRecent(translateResultRepository, recent)) }
