package com.data.repository

import com.data.remote.TranslateApi
import kotlinx.coroutines.flow.FlowCollector

/** Body of the `launchTranslate` flow: fetches the translation and emits the raw response. */
internal suspend fun FlowCollector<Any?>.launchTranslate(
    api: TranslateApi,
    fromLanguage: String,
    toLanguage: String,
    textQuery: String
) {
    // Arguments are positional, so the literal values and both UTF-8 strings must match the order
    // getTranslateResult declares.
    val response = api.getTranslateResult("gtx", fromLanguage, toLanguage, "t", "UTF-8", "UTF-8", textQuery)
    emit(response)
}
