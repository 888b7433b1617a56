/*
 * Wraps one nullable temperature value, kept as text rather than a number.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

data class Temperature(
    var value: String?=null
)
