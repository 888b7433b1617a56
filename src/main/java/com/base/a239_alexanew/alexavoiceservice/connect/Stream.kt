/*
 * Mutable holder for one stream's details; every field defaults to null except
 * offsetInMilliseconds, which starts at zero.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

data class Stream(
    var url: String? = null,
    var streamFormat: String? = null,
    var offsetInMilliseconds: Long = 0,
    var expiryTime: String? = null,
    var token: String? = null,
    var expectedPreviousToken: String? = null,
)
