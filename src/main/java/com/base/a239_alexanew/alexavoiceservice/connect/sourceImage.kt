/*
 * Pairs an image URL with its size, both kept as nullable text.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

data class sourceImage(
    var size: String?=null,
    var url: String?=null
)
