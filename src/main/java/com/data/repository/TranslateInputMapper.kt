/*
 * Wraps each non-null input string in a TranslateText and emits it, while a null input is passed
 * downstream as null.
 */
package com.data.repository

import kotlinx.coroutines.flow.FlowCollector
import unnamed.TranslateText

class TranslateInputMapper(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val input = (value as kotlin.String?)
val outgoing = input?.let {
    TranslateText(it)
}
        downstream.emit(outgoing)
    }
}
