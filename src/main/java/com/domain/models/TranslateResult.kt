package com.domain.models

/** The translated text of a phrase. */
data class TranslateResult(val text: String)
