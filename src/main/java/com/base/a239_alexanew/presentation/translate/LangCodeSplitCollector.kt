/*
 * Emits each Country's langCode cut at the first underscore, so "en_US" becomes "en"; a code
 * without an underscore passes whole.
 */
package com.base.a239_alexanew.presentation.translate

import com.domain.models.Country

import kotlinx.coroutines.flow.FlowCollector

class LangCodeSplitCollector(val downstream: FlowCollector<Any>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) =
        downstream.emit((value as Country).langCode.split("_").first())
}
