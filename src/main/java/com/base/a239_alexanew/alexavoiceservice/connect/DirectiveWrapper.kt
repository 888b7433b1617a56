/*
 * Holds one optional Directive; the null default allows an empty instance.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

data class DirectiveWrapper(var directive: Directive? = null)
