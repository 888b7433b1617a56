/*
 * Returns the tracking API currently held in AppModules.apiService.
 */
package fxc.dev.fox_tracking.inHouse

internal object InHouseApiServiceFactory :()->InHouseTrackingApi{
    override fun invoke(): InHouseTrackingApi {
        return AppModules.apiService.value
    }

}
