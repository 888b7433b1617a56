/*
 * Wraps a nullable, mutable list of sourceImage entries, which is null until it is assigned.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

data class Image (
        var sources: MutableList<sourceImage>? = null
)
