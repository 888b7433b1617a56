/*
 * Carries the result screen's title, image, content and optional weather through a navigation
 * Bundle, under fixed keys that toBundle writes and fromBundle reads back.
 */
package com.base.a239_alexanew.presentation.translate.voicealexa.result

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.base.a239_alexanew.presentation.translate.voicealexa.model.TransferWeather

/** Arguments of the result screen, as VoiceUpdateData puts them in the Bundle. */
data class TranslateResultArgs(
    val title: String = "",
    val image: String = "",
    val content: String = "",
    val weather: TransferWeather? = null
) : NavArgs {
    /**
     * Weather is stored as a Parcelable and may be null.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString(KEY_TITLE, title)
        putString(KEY_IMAGE, image)
        putString(KEY_CONTENT, content)
        putParcelable(KEY_WEATHER, weather)
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_IMAGE = "image"
        const val KEY_CONTENT = "content"
        const val KEY_WEATHER = "weather"

        /**
         * JvmStatic lets Java code call TranslateResultArgs.fromBundle directly.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TranslateResultArgs {
            // Setting the class loader lets the Bundle unparcel TransferWeather, which the
            // framework's default loader may not find.
            bundle.classLoader = TranslateResultArgs::class.java.classLoader
            // Missing strings become empty, and a missing or wrongly typed weather value becomes
            // null.
            return TranslateResultArgs(
                title = bundle.getString(KEY_TITLE) ?: "",
                image = bundle.getString(KEY_IMAGE) ?: "",
                content = bundle.getString(KEY_CONTENT) ?: "",
                weather = BundleCompat.getParcelable(bundle, KEY_WEATHER, TransferWeather::class.java)
            )
        }
    }
}
