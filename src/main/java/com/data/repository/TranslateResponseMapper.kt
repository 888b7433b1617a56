package com.data.repository

import kotlinx.coroutines.flow.FlowCollector

class TranslateResponseMapper(val downstream: FlowCollector<Any?>, val owner: TranslateResultRepositoryImpl) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val body = (value as okhttp3.ResponseBody?)
        // Any failure while reading or parsing the body yields null.
        val text = try {
body?.let {
    // string() reads the whole body and closes it, so the body cannot be read again.
    owner.parseTranslatedText(it.string())
}
        } catch (_: Throwable) {
            null
        }
        downstream.emit(text)
    }
}
