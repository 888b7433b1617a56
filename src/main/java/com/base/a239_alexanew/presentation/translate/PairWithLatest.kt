package com.base.a239_alexanew.presentation.translate

import com.domain.models.Country

/**
 * Combines both values unchanged into a Pair, first argument first.
 */
private fun <A, B> pairWithLatest(
    result: A,
    recentList: B
) = Pair(result, recentList)

/** [pairWithLatest] as a withLatestFrom transform of (recognised text, country), for the Java view model. */
@JvmField
val pairWithLatestStep: suspend (String, Country) -> Pair<String, Country> = { text, country -> pairWithLatest(text, country) }
