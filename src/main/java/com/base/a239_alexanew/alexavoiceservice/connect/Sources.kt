/*
 * Holds one read-only image source; unset width and height read as 0.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

data class Sources
(
        val darkBackgroundUrl:String? = null,
        val widthPixels:Int = 0,
        val heightPixels:Int = 0,
        val size:String? = null
)
