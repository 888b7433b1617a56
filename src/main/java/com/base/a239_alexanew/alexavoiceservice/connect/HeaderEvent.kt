/*
 * Carries the same four nullable fields as Header, each null by default, as a separate type.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

data class HeaderEvent(
        var namespace: String? = null,
        var name: String? = null,
        var messageId: String? = null,
        var dialogRequestId: String? = null
)
