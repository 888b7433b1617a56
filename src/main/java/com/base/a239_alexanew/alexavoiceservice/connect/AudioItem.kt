/*
 * Audio item id and stream, both defaulting to null for no-arg construction.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

data class AudioItem(
    var audioItemId: String? = null,
    var stream: Stream? = null
)
