/*
 * Rebuilds a TransferWeather from a Parcel: first seven strings, then a count, then that many
 * Temparature items, all read from the same parcel cursor.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.base.a239_alexanew.presentation.translate.voicealexa.model.Temparature
import com.base.a239_alexanew.presentation.translate.voicealexa.model.TransferWeather

/** Reads a TransferWeather back in the order its writeToParcel wrote it. */
class TransferWeatherCreator : Parcelable.Creator<TransferWeather> {
    override fun createFromParcel(parcel: Parcel): TransferWeather {
        // A null string becomes empty text, so the rebuilt object never holds null in these
        // fields.
        val weather = TransferWeather(
            title = parcel.readString() ?: "",
            date = parcel.readString() ?: "",
            temparature = parcel.readString() ?: "",
            description = parcel.readString() ?: "",
            image = parcel.readString() ?: "",
            hightTemparature = parcel.readString() ?: "",
            lowTemparature = parcel.readString() ?: ""
        )
        val count = parcel.readInt()
        // Each item is read by Temparature's own creator at the current parcel position. If the
        // count or the item layout differs from what was written, every later read shifts.
        repeat(count) { weather.listTemparature.add(Temparature.CREATOR.createFromParcel(parcel)) }
        return weather
    }

    override fun newArray(size: Int): Array<TransferWeather?> = arrayOfNulls(size)
}
