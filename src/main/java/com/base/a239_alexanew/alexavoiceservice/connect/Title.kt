/*
 * Pairs a nullable main title with a nullable subtitle, both text.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

data class Title(
    var mainTitle:String?=null,
    var subTitle: String?=null
)
