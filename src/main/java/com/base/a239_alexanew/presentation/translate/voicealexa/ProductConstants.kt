/*
 * A single constant that holds the product id sent in the sign-in scope data.
 */
package com.base.a239_alexanew.presentation.translate.voicealexa

/** The device product this client signs in as (the scope data's "productID"). */
object ProductConstants {
    const val PRODUCT_ID = "voice_client_android"
}
