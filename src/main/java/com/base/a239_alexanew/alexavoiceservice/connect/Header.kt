/*
 * Holds four nullable, mutable strings, each null by default, so any may be left unset.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

data class Header(
        var namespace: String? = null,
        var name: String? = null,
        var messageId: String? = null,
        var dialogRequestId: String? = null

)
