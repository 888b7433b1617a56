package com.base.a239_alexanew.presentation.translate

import com.domain.models.TranslateRecent
import unnamed.AppLocale
import unnamed.TranslateResultRepository

private fun translateRecent(
    translateResultRepository: TranslateResultRepository,
    recent: TranslateRecent
) =
    translateResultRepository.translateText(
        sourceCode = recent.langCode,
        targetCode = AppLocale.locale.language,
        sourceText = recent.text
    )
