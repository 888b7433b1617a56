/*
 * Parcelable.Creator that rebuilds a Temparature from a Parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.base.a239_alexanew.presentation.translate.voicealexa.model.Temparature

/** Reads a Temparature back in the order its writeToParcel wrote it (image, low, high). */
class TemparatureCreator : Parcelable.Creator<Temparature> {
    override fun createFromParcel(parcel: Parcel): Temparature = Temparature(
        image = parcel.readString() ?: "",
        temparatureLow = parcel.readString() ?: "",
        temparatureHight = parcel.readString() ?: ""
    )

    override fun newArray(size: Int): Array<Temparature?> = arrayOfNulls(size)
}
