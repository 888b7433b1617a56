/*
 * Pairs an event with a context list and serializes both through a new Gson instance. trimIndent
 * drops the blank outer lines and the 19-space indent, leaving the compact JSON plus one trailing
 * newline.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

import com.google.gson.Gson

data class EventWrapper(
    var event: Event? = null,
    var context: MutableList<Event> = mutableListOf()
) {
    fun toJson(): String {
        return ("\n"
                + "                   "
                + Gson().toJson(this)
                + "\n"
                + "                   \n"
                + "                   ").trimIndent()
    }
}
