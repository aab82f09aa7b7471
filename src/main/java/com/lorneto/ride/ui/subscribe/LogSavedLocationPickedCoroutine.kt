/*
 * Suspend block that stores a picked saved-location item as the ride location. It sends a
 * user_pick_item event tagged with the page and item id, waits briefly, then continues to travel.
 */
package com.lorneto.ride.ui.subscribe

import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LogSavedLocationPickedCoroutine(
    private val fragment: RideSubsLocationFragment,
    private val item: ListAddressItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The origin flag passed in is taken from the item itself.
        fragment.apiHelper.setLocationRide(item.is_location_origin, item)
        val ctx = fragment.binding.root.context
        val api = fragment.apiHelper
        // The map from getDeviceInfoMap has to be mutable, because three keys are added to it
        // before sending.
        val p = Device.getDeviceInfoMap(ctx)
        p["page"] = fragment.analyticsKey
        p["picked_item_id"] = item.id_address.toString()
        p["status"] = "saved_location_picked"
        FirebaseHelper.sendLogEventMap(ctx, api, "user_pick_item", p)
        // The coroutine suspends for 300 ms; cancellation of the scope during this wait skips
        // continueToTravel.
        delay(300)
        fragment.continueToTravel()
    }
}
