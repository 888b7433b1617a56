/*
 * Pairs a nullable Sources list with an optional description string, both read-only and null by
 * default.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

data class ImageWeather(
        val sources: MutableList<Sources>? = null,
        val contentDescription: String? = null
)
