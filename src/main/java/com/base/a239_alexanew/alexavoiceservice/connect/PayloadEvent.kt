/*
 * Every property is nullable and defaults to null, so any field can be left out.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

data class PayloadEvent(
        var token:String?=null,
        var profile:String?=null,
        var format:String?=null,
        var muted:Boolean?=null,
        var volume:Long?=null,
        var offsetInMilliseconds:Long?=null)
