/*
 * Applies a picked place prediction as the ride origin or destination, logs the pick to analytics,
 * then moves the fragment to its travel step. run is suspend because it waits 300 ms before
 * calling continueToTravel.
 */
package com.lorneto.ride.ui.subscribe

import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device

import kotlinx.coroutines.delay

class PickItemCoroutine(
    private val item: PredictionsItem,
    private val fragment: RideSubsLocationFragment
) {
    suspend fun run() {
        // Expects location as "lat,lng"; for example "1.5,2.5" gives "1.5" and "2.5", kept as
        // strings. Without a comma, index 1 throws IndexOutOfBoundsException.
        val splitLatLng = item.location.split(",")
        val latStr = splitLatLng[0]
        val lngStr = splitLatLng[1]

        val listAddss = ListAddressItem(
            title_address = item.location_name,
            address = item.address,
            latitude = latStr,
            longitude = lngStr,
            nama_kota = item.nama_kota,
            id_kota = item.id_kota,
            is_location_origin = item.is_location_origin
        )

        // The item's own origin flag decides whether this fills the origin or the destination
        // slot.
        fragment.apiHelper.setLocationRide(item.is_location_origin, listAddss)

        // The analytics status tells origin picks apart from destination picks.
        val st = if (item.is_location_origin)
            "search_origin_location_picked" else "search_destination_location_picked"

        FirebaseHelper.sendLogEventMap(
            fragment.binding.root.context,
            fragment.apiHelper,
            "user_pick_item",
            Device.getDeviceInfoMap(fragment.binding.root.context).apply {
                // Adds the page, the raw location string as item id, and the status to the
                // device-info map.
                put("page", fragment.analyticsKey)
                put("picked_item_id", item.location)
                put("status", st)
            }
        )

        delay(300)
        fragment.continueToTravel()
    }
}
