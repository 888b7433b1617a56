/*
 * A mutable holder of one reply, with fields visible to Java as plain fields.
 */
package unnamed

import com.base.a239_alexanew.alexavoiceservice.connect.Directive

/**
 * One reply of the assistant's events endpoint: the HTTP status and the parsed directives
 * (null when the reply had no content, e.g. a 204).
 */
class ApiResponse {
    /**
     * Stays 0 until a status is set.
     */
    @JvmField
    var code: Int = 0

    @JvmField
    var items: List<@JvmSuppressWildcards Directive>? = null
}
