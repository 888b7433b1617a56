/*
 * A parcelable weather summary that broadcastWeather puts into an Intent bundle. It holds seven
 * strings and a list of Temparature entries, all written flat into one Parcel.
 */
package com.base.a239_alexanew.presentation.translate.voicealexa.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.TransferWeatherCreator

data class TransferWeather(
    var title: String = "",
    var date: String = "",
    var temparature: String = "",
    var description: String = "",
    var image: String = "",
    var hightTemparature: String = "",
    var lowTemparature: String = "",
    var listTemparature: MutableList<Temparature> = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(date)
        parcel.writeString(temparature)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(hightTemparature)
        parcel.writeString(lowTemparature)
        // The count goes before the entries so the reader knows how many Temparature records
        // follow; an empty list writes only 0. Each entry writes its fields straight into this
        // parcel, with no class name before it, so the reader must rebuild entries itself in this
        // order.
        parcel.writeInt(listTemparature.size)
        listTemparature.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferWeather> = TransferWeatherCreator()
    }
}
