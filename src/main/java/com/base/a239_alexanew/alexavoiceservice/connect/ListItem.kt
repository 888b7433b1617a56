/*
 * Holds optional left and right text strings, both mutable and null by default.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

data class ListItem (
        var leftTextField : String? = null,
        var rightTextField : String? = null
)
