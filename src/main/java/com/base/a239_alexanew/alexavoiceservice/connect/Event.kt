/*
 * Header, payload and nested context events, all nullable; the empty companion exists for
 * extensions.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

data class Event(
    var header: HeaderEvent? = null,
    var payload: PayloadEvent? = null,
    var context: List<Event>? = null
) {
    companion object
}
