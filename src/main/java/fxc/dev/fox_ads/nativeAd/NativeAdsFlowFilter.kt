/*
 * Returns no native ads when ad-free, otherwise the same list.
 */
package fxc.dev.fox_ads.nativeAd

import com.google.android.gms.ads.nativead.NativeAd

internal fun List<NativeAd>.filterNativeAds(isAdsFree:Boolean):List<NativeAd>{
    return if (isAdsFree) emptyList() else this
}
