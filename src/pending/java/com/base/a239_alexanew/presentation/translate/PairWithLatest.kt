package com.base.a239_alexanew.presentation.translate

/**
 * Combines both values unchanged into a Pair, first argument first.
 */
private fun <A, B> pairWithLatest(
    result: A,
    recentList: B
) = Pair(result, recentList)
