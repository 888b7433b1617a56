package com.data.repository

import com.data.remote.TranslateApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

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

/** The `launchTranslate` flow with its error handler [launchTranslateCatch]: one response, or null. */
fun launchTranslateFlow(api: TranslateApi, fromLanguage: String, toLanguage: String, textQuery: String): Flow<Any?> =
    flow { launchTranslate(api, fromLanguage, toLanguage, textQuery) }.catch { launchTranslateCatch(it) }
