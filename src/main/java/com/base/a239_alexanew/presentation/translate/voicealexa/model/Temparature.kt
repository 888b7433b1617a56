/*
 * A parcelable weather entry made of three strings (image, low and high temperature), each
 * defaulting to empty.
 */
package com.base.a239_alexanew.presentation.translate.voicealexa.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.TemparatureCreator

data class Temparature(
    var image: String = "",
    var temparatureLow: String = "",
    var temparatureHight: String = ""
) : Parcelable {

    /**
     * Writes the three strings in declaration order, so whatever rebuilds the entry must read them
     * back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(temparatureLow)
        parcel.writeString(temparatureHight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Temparature> = TemparatureCreator()
    }
}
